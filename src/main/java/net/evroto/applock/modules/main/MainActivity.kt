/*
 * Hosts the apps and settings pages in a view pager, after routing each launch through onboarding
 * and the lock screen. On create and on every new intent, handleIntent first sends the user to the
 * recommend screen or the guide if those steps are incomplete, and then finishes. Otherwise it
 * either runs the usage access permission check or starts LockActivity, depending on the no-lock
 * extra and the stored pattern. The selected page decides whether the search menu item shows, and
 * back presses close the search view before leaving.
 */
package net.evroto.applock.modules.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.applock.lockitpro.R
import com.quavetia.commonlibrary.widget.xtab.XTabLayout
import kotlinx.android.synthetic.main.activity_main.*
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.BaseActivity
import net.evroto.applock.modules.apps.AppsFragment
import net.evroto.applock.modules.guide.GuideActivity
import net.evroto.applock.modules.lock.LockActivity
import net.evroto.applock.modules.lock.LockController
import net.evroto.applock.modules.recommend.RecommendActivity
import net.evroto.applock.modules.search.SearchAppView
import net.evroto.applock.modules.settings.SettingsFragment
import net.evroto.applock.utils.DeviceUtils
import net.evroto.applock.utils.Prefs
import net.evroto.applock.utils.ShortcutUtils

class MainActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    companion object {
        var setPasswordExtraKey = "exrea_set_password"
            private set

        /**
         * Always sets extra_no_lock to true, so handleIntent skips the lock screen and goes to
         * checkPermissions. The setPassword flag travels under setPasswordExtraKey.
         */
        fun start(context: Context, setPassword: Boolean) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("extra_no_lock", true)
            intent.putExtra(setPasswordExtraKey, setPassword)
            context.startActivity(intent)
        }

        fun startDefault(context: Context) {
            start(context, false)
        }

    }

    /**
     * When true, the next back press only pops the fragment back stack and clears the flag.
     */
    private var backStackPending = false
    /**
     * Index of the selected page; onPrepareOptionsMenu shows search only when it is 0.
     */
    private var currentPosition = 0
    private val lockPatternTag = "LockPatternFragment"
    var lockShown: Boolean = false

    /**
     * List order fixes the page positions: index 0 must stay AppsFragment for refreshAppsFragment
     * and the search item, and index 1 is settings.
     */
    private val fragments = arrayListOf<Fragment>(
            AppsFragment(),
            SettingsFragment()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)

        // A true result means handleIntent has already called finish, so the pager, listeners and
        // homepage event are skipped.
        if (handleIntent(intent)) return

        setupViewPager()
        initListeners()
        EventTracker.logEvent(this, "Homepage_show", "")
    }

    private fun initListeners() {
        vpMain.addOnPageChangeListener(this)
        searchAppView.onHideListen = {
            refreshAppsFragment()
        }
    }

    private fun refreshAppsFragment() {
        val f = fragments[0]
        if (f is AppsFragment) {
            f.loadApps()
        }
    }

    private fun setupViewPager() {
        val titles = arrayListOf(getString(R.string.main_app_lock), getString(R.string.setting))
        val adapter = MainPagerAdapter(supportFragmentManager, fragments, titles)
        vpMain.setCanScroll(true)
        vpMain.setScrollAni(false)
        vpMain.adapter = adapter
        // A limit of 2 with only two pages keeps both fragments attached rather than letting the
        // state adapter destroy one.
        vpMain.offscreenPageLimit = 2
        tabHome.setupWithViewPager(vpMain, true)
        tabHome.tabMode = XTabLayout.MODE_FIXED
        tabHome.postInvalidate()
        adapter.notifyDataSetChanged()
    }

    /**
     * Checks onboarding in order, recommendations first and then a stored lock pattern. The first
     * unmet step starts its screen and returns true. Example: recommendations done but an empty
     * pattern starts GuideActivity with extraToMain; if both are done it returns false.
     */
    private fun shouldShowGuide(): Boolean {
        val hasRecommends = Prefs.getValue(this, "pre_key_has_recommend", false)
        val pattern = Prefs.getValue(this, "lock_pattern", "")

        when {
            !hasRecommends -> {
                RecommendActivity.start(this)
                return true
            }
            pattern.isEmpty() -> {
                val intent = Intent(this, GuideActivity::class.java)
                intent.putExtra(GuideActivity.extraToMain, true)
                startActivity(intent)
                return true
            }
        }

        return false
    }

    /**
     * Returns true only when onboarding took over and the activity finished. Otherwise, with
     * extra_no_lock true or no stored pattern, it checks permissions. If neither holds, it clears
     * the controller's current package, starts LockActivity and sets lockShown. Both paths report
     * alive status and return false.
     */
    private fun handleIntent(intent: Intent?): Boolean {

        if (shouldShowGuide()) {
            finish()
            return true
        }

        val noLock = intent?.getBooleanExtra("extra_no_lock", false) ?: false
        val pattern = Prefs.getValue(this, "lock_pattern", "")
        if (noLock || pattern.isEmpty()) {
            checkPermissions()
        } else {
            supportFragmentManager.findFragmentByTag(lockPatternTag)
            LockController.getInstance().updateCurrentPackage("")
            LockActivity.start(this)
            lockShown = true
        }

        EventTracker.reportAliveStatus()
        return false
    }

    /**
     * The boolean result is not used here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Pins a shortcut only while sp_have_create_shout_cut is false; this method never sets that
     * flag.
     */
    private fun createShortcut() {
        val shortcutCreated = Prefs.getValue(this, "sp_have_create_shout_cut", false)
        if (!shortcutCreated) {
            ShortcutUtils.createPinShortcut(this)
        }
    }

    /**
     * Order matters: a pending back stack pop wins first. Then comes the shortcut attempt, then
     * closing a visible search view, and only then the default back behaviour.
     */
    override fun onBackPressed() {
        if (backStackPending) {
            backStackPending = false
            supportFragmentManager.popBackStack()
            return
        }

        if (!"vivo".contains(Build.BRAND)) {
            createShortcut()
        }

        if (searchAppView.visibility == View.VISIBLE) {
            searchAppView.visibility = View.GONE
            return
        }

        super.onBackPressed()
    }

    /**
     * Does nothing when usage stats permission is already granted. Otherwise, on the first call it
     * shows the full permissions dialog and stores PRE_KEY_SHOW_REQUEST_PERMISSIONS as false.
     * Every later call shows the usage access dialog instead.
     */
    fun checkPermissions() {
        val context = applicationContext
        if (!DeviceUtils.hasUsageStatsPermission(context)) {
            if (Prefs.getValue(this, "PRE_KEY_SHOW_REQUEST_PERMISSIONS", true)) {
                PermissionsDialogFragment().show(supportFragmentManager, "PermissionsDialogFragment")
                Prefs.putValues(this, "PRE_KEY_SHOW_REQUEST_PERMISSIONS" to false)
            } else {
                AccessUsageDialogFragment().show(supportFragmentManager, "AccessUsageDialogFragment")
            }

        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        MenuInflater(this).inflate(R.menu.menu_apps, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_search -> searchAppView.show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            menu.findItem(R.id.action_search).isVisible = currentPosition == 0
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Storing the position lets onPrepareOptionsMenu hide search on any page other than 0.
     */
    override fun onPageSelected(position: Int) {
        EventTracker.logEvent(this, if (position == 0) "Homepage_show" else "Settingspage_show", "")
        currentPosition = position
    }
}
