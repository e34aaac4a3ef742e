/*
 * Application start-up: stores itself in a static Context, opens the database holder, and starts
 * the Facebook, Umeng, AppsFlyer and charger SDKs. It then starts LockService and schedules
 * LockJobService. Events from the bundled report SDK and the charger SDK are forwarded to
 * EventTracker, with label, value and segment id merged into one parameter map by sdkEventParams.
 */
package net.evroto.applock.app

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.applock.lockitpro.R
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.android.gms.charger.ChargerSdk
import com.umeng.analytics.MobclickAgent
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.database.LockDatabaseHolder
import net.evroto.applock.modules.service.LockJobService
import net.evroto.applock.modules.service.LockService
import orca.ads.demo.myadlibrary.internal.report.EventTracker as OrcaEventTracker

class LockApp : Application() {

    companion object {
        /**
         * The application itself, set first thing in onCreate; Java reads it as a static field.
         */
        lateinit var mContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Set before every other step, so code run from the later init calls can already read it.
        mContext = this
        LockDatabaseHolder.init(this)
        FacebookSdk.sdkInitialize(this)
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL)
        AppsFlyerLib.getInstance().startTracking(this, getString(R.string.appsflyer_dev_key))
        // A null extra map becomes empty, and the value is passed as its toString().
        OrcaEventTracker.getInstance(this).setListener { eventName, eventLabel, eventValue, extraMap, segmentId ->
            EventTracker.reportEvent(this, eventName, sdkEventParams(extraMap ?: emptyMap(), eventLabel, eventValue?.toString(), segmentId))
        }
        ChargerSdk.init(this, getString(R.string.charger_domain_url), getString(R.string.charger_pubid), object : ChargerSdk.AnalyticsProvider {
            // Countable events drop the category and keep only action and label.
            override fun sendCountableEvent(category: String?, action: String?, label: String?) {
                EventTracker.logEvent(this@LockApp, action, label)
            }

            override fun sendEvent(category: String?, action: String?, label: String?, value: String?, bol_action: String?, extra: String?) {
                // The charger Analytics fills the last three slots with value, extra and the segment id.
                val extras = bol_action?.let { mapOf("extra" to it) } ?: emptyMap()
                EventTracker.reportEvent(this@LockApp, action, sdkEventParams(extras, label, value, extra))
            }
        })
        startLockService()
        scheduleLockJob()
    }

    /**
     * The params a bundled SDK's event goes on with: its own extras, then label, value and segment id where set.
     */
    private fun sdkEventParams(extras: Map<String, String>, label: String?, value: String?, segmentId: String?) =
            HashMap(extras).apply {
                // Copies extras into a new HashMap, leaving the caller's map untouched. Null
                // arguments add no key, so a null label with value "3" adds only value=3.
                label?.let { put("label", it) }
                value?.let { put("value", it) }
                segmentId?.let { put("segment_id", it) }
            }

    fun startLockService() {
        startService(Intent(this, LockService::class.java))
    }

    /**
     * Job 1314 is the same one LockJobService reschedules after each run.
     */
    private fun scheduleLockJob() {
        // Scheduling an existing id replaces that pending job; this one runs no sooner than 10 000
        // ms from now and is kept across reboots.
        val jobInfo = JobInfo.Builder(1314, ComponentName(this, LockJobService::class.java))
                .setMinimumLatency(10000)
                .setPersisted(true)
                .build()
        (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(jobInfo)
    }
}
