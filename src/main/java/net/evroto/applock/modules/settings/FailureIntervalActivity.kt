/*
 * Lets the user pick a lock interval of immediately, 10 seconds, 30 seconds, 1 minute or 5
 * minutes. The interval is kept in milliseconds under the "unlcok_interval" preference. initView
 * checks the radio button that matches the stored value, then saves and logs each new choice as
 * soon as it is made.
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

class FailureIntervalActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fail_interval)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        setTitle(R.string.setting_failure_interval)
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
        // With nothing stored, the default 0 checks the immediately button.
        val interval = Prefs.getValue(this, "unlcok_interval", 0L)
        findViewById<RadioGroup>(ViewIds.radioLockMode)
                .check(when (interval) {
                    0L -> R.id.radio_mode_immediately
                    10000L-> R.id.radio_mode_10s
                    30000L-> R.id.radio_mode_30s
                    60000L-> R.id.radio_mode_1m
                    300000L-> R.id.radio_mode_5m
                    else ->0
                })

        // The listener is attached after the initial check, so restoring the saved value neither
        // saves nor logs it. For example, tapping the 30-second button stores 30000.
        findViewById<RadioGroup>(ViewIds.radioLockMode).setOnCheckedChangeListener { _, checkedId ->
            val mode = when (checkedId) {
                R.id.radio_mode_immediately -> 0L
                R.id.radio_mode_10s -> 10000L
                R.id.radio_mode_30s -> 30000L
                R.id.radio_mode_1m -> 60000L
                R.id.radio_mode_5m -> 300000L
                else ->0L
            }
            EventTracker.logEvent(LockApp.mContext, "Lock_mode_result", mode.toString())

            // Must use the same key string as the read in initView.
            Prefs.putValues(this, "unlcok_interval" to mode)
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, FailureIntervalActivity::class.java))
        }
    }
}
