/*
 * Hosts the app lock in a long-lived service. onCreate starts LockController when "lock_enable" is
 * true, its default, and onDestroy stops it. onStartCommand routes intent actions to showing or
 * hiding a full-screen LockPatternCover overlay, or to opening the overlay-permission screen. It
 * returns START_STICKY so the system may recreate the service after killing it. onCreate also sets
 * a repeating alarm aimed at this service, so the service is started again when it is not running.
 */
package net.evroto.applock.modules.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import com.applock.lockitpro.R
import net.evroto.applock.modules.lock.LockController
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.Prefs
import net.evroto.applock.widget.LockPatternCover

class LockService : Service() {

    /**
     * The one attached overlay, or null when none is shown; set only by addFloatCover and cleared
     * only by removeFloatCover.
     */
    private var floatCover: LockPatternCover? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The service is moved to the foreground only on API 26 and later, using a
        // minimal-importance channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A foreground notification needs a nonzero id and, from API 26, a channel and an icon.
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(NotificationChannel("lock_service", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN))
            startForeground(1, Notification.Builder(this, "lock_service").setSmallIcon(R.mipmap.ic_launcher).build())
        }
        scheduleAlarm()

        if (Prefs.getValue(this, "lock_enable", true)) {
            LockController.getInstance().start(applicationContext)
        }
        DebugLog.logMessage("Lock Service start")
    }

    override fun onDestroy() {
        super.onDestroy()
        LockController.getInstance().stop()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as a sticky restart delivers, or any other action falls through and does
        // nothing.
        when (intent?.action) {
            "action_show_float_cover" -> {
                showFloatCover()
            }
            "action_hide_float_cover" -> {
                removeFloatCover()
            }
            "action_get_overlay_permission" -> {
                requestOverlayPermission()
            }
        }
        return START_STICKY
    }

    /**
     * Does nothing below API 23 or when the permission is already granted. FLAG_ACTIVITY_NEW_TASK
     * is needed because a service has no activity task to start the settings screen in.
     */
    fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    /**
     * Uses the same permission check as requestOverlayPermission. When the permission is missing,
     * the user is only sent to the settings screen and no cover is added.
     */
    fun showFloatCover() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            } else {
                addFloatCover()
            }
        } else {
            addFloatCover()
        }
    }

    private fun addFloatCover() {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams()
        // Any existing cover is removed first, so repeated show requests never stack two overlays.
        removeFloatCover()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY, so the TYPE_SYSTEM_ALERT set
        // above applies only to older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        // Not focusable leaves key input with the app underneath. Not touch modal lets touches
        // outside the window pass through, though this window fills the screen.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        params.gravity = Gravity.TOP
        floatCover = LockPatternCover(this).apply {
            // Unlocking on the cover detaches it through the same path as the hide action.
            onUnlock = {
                removeFloatCover()
            }
        }
        windowManager.addView(floatCover, params)
        floatCover?.onResume()
    }

    private fun scheduleAlarm() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, LockService::class.java)
        // Request code 2000 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each onCreate
        // replaces the earlier alarm. The interval is 15 minutes (900000 ms), and RTC does not
        // wake the device.
        val pendingIntent = PendingIntent.getService(this, 2000, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Restarts this service every 15 minutes
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent)
    }

    /**
     * Stops the cover before detaching it. With no cover attached, this only clears the field.
     */
    private fun removeFloatCover() {
        floatCover?.let {
            it.onStop()
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.removeView(floatCover)
        }
        floatCover = null
    }

    companion object
}
