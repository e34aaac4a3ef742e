/*
 * Shows the installed launcher apps that have a recommendation description, lets the user tick the
 * ones to lock, then saves the choice and opens the guide screen. onCreate attaches the list,
 * starts a background load and sets the listeners. The load reads the locked packages from the
 * database and the installed apps from the package manager off the main thread, marks the already
 * locked ones, and hands the merged list to RecommendAdapter on the main thread. The adapter
 * reports the selected count through itemClickListener, which sets the lock button's label,
 * clickability and background.
 */
package net.evroto.applock.modules.recommend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.applock.lockitpro.R
import io.reactivex.functions.BiConsumer
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import kotlinx.android.synthetic.main.activity_recommend.*
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.BaseActivity
import net.evroto.applock.app.LockApp
import net.evroto.applock.applist.AppInfo
import net.evroto.applock.database.LockDatabaseHolder
import net.evroto.applock.modules.guide.GuideActivity
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.Prefs

class RecommendActivity : BaseActivity() {

    /**
     * Lazy, so the single instance is created on first use in setupRecyclerView and is then shared
     * by the RecyclerView, the listeners and finishWithGuide.
     */
    private val adapter by lazy { RecommendAdapter() }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RecommendActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend)

        setupRecyclerView()
        loadRecommendApps()
        setupListeners()

        EventTracker.logEvent(LockApp.mContext, "recommended_lock_show", "")
    }

    private fun setupListeners() {
        tvActionLock.setOnClickListener { finishWithGuide() }

        tvSkip.setOnClickListener {
            EventTracker.logEvent(LockApp.mContext, "recommended_lock_skip", "")
            finishWithGuide()
        }

        // Example: with 3 apps selected the button reads the lock string followed by "(3)"; with 0
        // it shows the bare string, grey and not clickable.
        adapter.itemClickListener = { count ->
            var btnText = getString(R.string.activity_recommend_lock)
            if (count > 0) {
                btnText += "($count)"
                tvActionLock.isClickable = true
                rlBottom.setBackgroundResource(R.drawable.shape_corner_bg_blue_2)
            } else {
                tvActionLock.isClickable = false
                rlBottom.setBackgroundResource(R.drawable.shape_corner_bg_gray_2)
            }
            tvActionLock.text = btnText
        }
        // Starts not clickable because nothing is counted as selected until the first row click
        // reports a count.
        tvActionLock.isClickable = false
    }

    private fun finishWithGuide() {
        // Selected apps are handed to the adapter's asynchronous writes before the flag is set and
        // the activity finishes.
        adapter.saveSelectedApps()
        Prefs.putValues(this, "pre_key_has_recommend" to true)
        val intent = Intent(this, GuideActivity::class.java)
        intent.putExtra(GuideActivity.extraToSetSecurity, true)
        startActivity(intent)
        finish()
    }


    private fun setupRecyclerView() = rlRecommendApps.run {
        adapter = this@RecommendActivity.adapter
        layoutManager = LinearLayoutManager(this@RecommendActivity, LinearLayoutManager.VERTICAL, false)
        setHasFixedSize(true)
    }

    private fun loadRecommendApps() = refreshContent.run {
        // The spinner shows only during this one load; afterwards it is stopped and disabled, so a
        // pull gesture cannot start another load.
        isRefreshing = true

        Single.create(SingleOnSubscribe<List<AppInfo>> { emitter ->
            val lockedApps = LockDatabaseHolder.lockDao.getAll().map { it.packageName }
            val installedApps = queryLauncherApps().apply {
                // Packages already in the lock database start at 200 and so appear checked; all
                // others start at 0.
                forEach { it.locked = if (lockedApps.contains(it.packageName)) 200 else 0 }
            }
            emitter.onSuccess(installedApps.toList())
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(BiConsumer { apps, error ->
                    refreshContent?.run {
                        isRefreshing = false
                        isEnabled = false
                    }
                    // On failure the error is only logged and the list stays empty.
                    if (error != null) {
                        DebugLog.logMessage(error)
                    } else {
                        adapter.setApps(apps)
                    }
                })
    }

    private fun queryLauncherApps(): List<AppInfo> =
            packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
                    .map {
                        // Each launcher activity becomes one AppInfo holding its package name and
                        // visible label.
                        AppInfo(it.activityInfo.packageName, it.loadLabel(packageManager).toString())
                    }

}
