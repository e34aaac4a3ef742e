/*
 * Lets the user choose when the lock applies, stored as code 0, 1 or 2 under "lock_mode" with 2 as
 * the default. Code 0 matches the screen-off button, 1 the screen-off-after-3-minutes button and 2
 * the immediately button. The saved choice is checked on open, and each change is logged and saved
 * at once.
 */
package net.evroto.applock.modules.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.RadioGroup
import com.applock.lockitpro.R
import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.BaseActivity
import net.evroto.applock.app.LockApp
import net.evroto.applock.utils.Prefs

class LockModeActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_mode)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        setTitle(R.string.activity_setting_lock_mode)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_search)
        initView()
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        val mode = Prefs.getValue(this, "lock_mode", 2)
        findViewById<RadioGroup>(ViewIds.radioLockMode)
                .check(when (mode) {
                    0 -> R.id.radio_mode_screen_off
                    1 -> R.id.radio_mode_screen_off_3_min
                    2 -> R.id.radio_mode_immediately
                    else ->0
                })

        // The listener is attached after the initial check, so restoring the saved code does not
        // save or log it.
        findViewById<RadioGroup>(ViewIds.radioLockMode).setOnCheckedChangeListener { _, checkedId ->
            val mode = when (checkedId) {
                R.id.radio_mode_immediately -> 2
                R.id.radio_mode_screen_off_3_min -> 1
                else -> 0
            }
            // Logs the chosen code under the same event name the failure-interval screen uses.
            EventTracker.logEvent(LockApp.mContext, "Lock_mode_result", mode.toString())

            Prefs.putValues(this, "lock_mode" to mode)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_right_out, R.anim.anim_left_in)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, LockModeActivity::class.java))
        }
    }
}
