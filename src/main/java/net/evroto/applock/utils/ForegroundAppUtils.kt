/*
 * Finds the package name of the app currently in front. On API 22 and up it scans the last minute
 * of usage events for the newest move to foreground and keeps the answer in a file-level variable,
 * so a minute with no switches still returns the last known package. Below that it reads the top
 * activity of the front running task.
 */
package net.evroto.applock.utils

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build

/**
 * Shared across calls; written only on the usage-events path and never set back to null once a
 * package is found.
 */
private var lastForegroundPackage: String? = null

fun getForegroundPackage(context: Context): String? {
    var foregroundPackage: String?
    if (Build.VERSION.SDK_INT >= 22) {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val time = System.currentTimeMillis()
        // Query usage events from the last minute
        val usageEvents = usageStatsManager.queryEvents(time - 1000 * 60, time)
        var lastTime: Long = 0
        foregroundPackage = null
        // Keeps the event with the largest timestamp: foreground events at 100 and 250 give the
        // package from 250.
        while (usageEvents.hasNextEvent()) {
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND
                && event.timeStamp > lastTime
            ) {
                lastTime = event.timeStamp
                foregroundPackage = event.packageName
            }
        }
        // A window with no foreground event falls back to the remembered package.
        lastForegroundPackage = foregroundPackage ?: lastForegroundPackage
        return lastForegroundPackage
    } else {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asking for one task returns at most the task at the front.
        val runningTask = activityManager.getRunningTasks(1)
        if (runningTask.size != 0) {
            val componentInfo = runningTask[0].topActivity
            foregroundPackage = componentInfo.packageName
        } else {
            foregroundPackage = null
        }
    }
    return foregroundPackage
}

object ForegroundAppUtils {
    @JvmStatic
    fun getForegroundPackage(context: Context) = net.evroto.applock.utils.getForegroundPackage(context)
}
