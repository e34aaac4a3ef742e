/*
 * Hosts the pattern lock screen as a full-window fragment and finishes when that fragment reports
 * a correct pattern through unlock(). The companion start() launches it with the password-origin
 * extra, which onCreate reads to log a page-shown event. Back presses send the user to the home
 * screen instead of dismissing the lock.
 */
package net.evroto.applock.modules.lock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import net.evroto.applock.analytics.EventTracker

class LockActivity : FragmentActivity() {
    /**
     * Created lazily, so a recreated activity, which skips the add in onCreate, never builds an
     * unused instance.
     */
    private val patternFragment by lazy { LockPatternFragment() }

    private var backStackPending = false

    companion object {
        var extraFromKey = "extra_from"
        private var defaultFrom = 1

        var fromPasswordValue = 2
        fun start(activity: Activity) {
            val intent = Intent(activity, LockActivity::class.java)
            intent.putExtra(extraFromKey, fromPasswordValue)
            activity.startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, patternFragment, "LockPatternFragment")
                .commit()
        }

        // track the password page being shown
        val from = intent.getIntExtra(extraFromKey, defaultFrom)
        // Any other origin logs nothing, including the default of 1 used when the extra is absent.
        when {
            from == fromPasswordValue -> EventTracker.logEvent(
                this,
                "EnterPasswordpage_show",
                ""
            )
        }
    }

    override fun onBackPressed() {
        if (backStackPending) {
            backStackPending = false
            supportFragmentManager.popBackStack()
        } else {
            // leave to the home screen instead of closing the lock screen
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            // The lock activity is not finished here, so it stays in its task behind the home
            // screen.
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(homeIntent)
        }
    }

    /**
     * Called by LockPatternFragment after a correct pattern; finishing uncovers whatever activity
     * launched the lock.
     */
    fun unlock() {
        finish()
    }

}
