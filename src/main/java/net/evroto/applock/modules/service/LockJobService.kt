/*
 * Keeps the lock controller running on API 21 and later through a job that reschedules itself.
 * Each run queues the next run first, then starts LockController when "lock_enable" is true, which
 * is its default. A stop request from the system stops the controller.
 */
package net.evroto.applock.modules.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.support.annotation.RequiresApi
import android.util.Log
import net.evroto.applock.modules.lock.LockController
import net.evroto.applock.utils.Prefs

@RequiresApi(21)
class LockJobService : JobService() {

    override fun onStopJob(jobParameters: JobParameters?): Boolean {
        Log.i("LockJobService", "onStartJob")
        LockController.getInstance().stop()
        return false
    }

    override fun onStartJob(jobParameters: JobParameters?): Boolean {
        Log.i("LockJobService", "onStartJob")
        scheduleJob()
        if (Prefs.getValue(this, "lock_enable", true)) {
            LockController.getInstance().start(applicationContext)
        }
        // Returning false tells the scheduler the work finished inside this call.
        return false
    }

    // Schedules the next run of this job
    private fun scheduleJob() {
        // Job id 1314 is fixed, so scheduling again replaces any pending job with that id rather
        // than adding a second one.
        val jobInfo = JobInfo.Builder(1314, ComponentName(this, LockJobService::class.java))
                .setMinimumLatency(10000)
                .setPersisted(true)
                .build()
        val scheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        scheduler.schedule(jobInfo)
    }

}
