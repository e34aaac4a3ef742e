/*
 * Locks chosen apps by watching which package is in the foreground and covering it until the user
 * unlocks. A single lazily built instance is driven by start(), which does three things: it
 * mirrors the database's locked-package list, polls the foreground package every 20 ms, and
 * listens for screen on and off. Each change of foreground package goes to onTopAppChanged. That
 * method either shows a lock (an overlay through LockService, or LockActivity) or, when system UI
 * or the launcher comes forward, may clear the unlocked set depending on lock_mode. unlock() must
 * run after a lock was shown, since it exempts currentPackage until the next relock.
 */
package net.evroto.applock.modules.lock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import net.evroto.applock.app.LockApp
import net.evroto.applock.database.LockDatabaseHolder
import net.evroto.applock.modules.permission.OverlayPermissionActivity
import net.evroto.applock.modules.service.LockService
import net.evroto.applock.utils.DebugLog
import net.evroto.applock.utils.DeviceUtils
import net.evroto.applock.utils.ForegroundAppUtils
import net.evroto.applock.utils.Prefs
import net.evroto.applock.utils.createIntentFilter
import java.util.Collections
import java.util.concurrent.TimeUnit

class LockController {

    /**
     * Keeps start and stop idempotent, so the screen receiver is registered once and unregistered
     * only after a matching start.
     */
    private var started = false
    /**
     * Compared in shouldInvalidate, where the system UI coming forward counts like returning to
     * the launcher.
     */
    private var systemUiPackage = "com.android.systemui"

    private var applicationContext: Context? = null

    private var pollTimer: Disposable? = null
    private var appListSubscription: Disposable? = null
    /**
     * Last package seen by the poll. Setting it to null makes the next poll treat the current
     * foreground app as new, so the lock check runs again even if the app never changed.
     */
    private var topPackage: String? = null

    /**
     * Package the lock was last shown for; unlock() exempts exactly this package.
     */
    private var currentPackage: String? = null
    /**
     * Resolved once on first use; it holds an empty string when no home activity resolves.
     */
    private val launcherPackageName by lazy {
        queryLauncherPackage()
    }
    /**
     * Replaced as a whole on each database emission and guarded by synchronizing on this set.
     */
    private val lockedPackages = HashSet<String>()
    /**
     * Touched from the caller of unlock(), the poll thread and the main-thread handler, hence a
     * synchronized set.
     */
    private val unlockedPackages = Collections.synchronizedSet(HashSet<String>())
    /**
     * A no-argument Handler binds to the looper of the thread that first reads it, here the
     * receiver's thread in onScreenOff.
     */
    private val handler by lazy {
        Handler()
    }

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_SCREEN_OFF -> onScreenOff()
                Intent.ACTION_SCREEN_ON -> onScreenOn()
            }
        }
    }
    /**
     * Same reset as lock_mode 0, but run later from the handler.
     */
    private val relockRunnable = Runnable {
        unlockedPackages.clear()
        topPackage = null
    }

    fun updateCurrentPackage(packageName: String?) {
        currentPackage = packageName
    }

    /**
     * Throws if no lock has been shown yet, because currentPackage is still null.
     */
    fun requireCurrentPackage(): String {
        return currentPackage!!
    }

    fun unlock() {
        currentPackage?.also {
            unlockedPackages.add(it)
        }

        checkOverlayPermissionPrompt()
    }

    private fun checkOverlayPermissionPrompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val context = LockApp.mContext ?: return

            // Prompts only when usage access is granted but overlay drawing is not.
            if (!DeviceUtils.hasUsageStatsPermission(context) || Settings.canDrawOverlays(context)) {
                return
            }

            // The counter starts at 0, so the first unlock prompts. Indexes 1 to 4 skip, 5 prompts
            // again, and so on.
            val indexUnlock: Int = Prefs.getPreference(context, "prekey_key_unlock_index", 0)

            // ask for the overlay permission on every fifth unlock
            if (indexUnlock % 5 == 0) {
                requestOverlayPermission()
            }

            Prefs.putValues(context, "prekey_key_unlock_index" to indexUnlock + 1)
        }
    }

    fun start(context: Context) {
        if (started) {
            return
        }
        started = true
        // The application context is stored before the subscriptions start, because updateTopApp
        // returns early while it is null.
        applicationContext = context.applicationContext
        observeLockedApps()
        startTopAppPolling()
        applicationContext!!.registerReceiver(screenReceiver, createIntentFilter(Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON))
    }

    fun stop() {
        if (!started) {
            return
        }
        started = false
        pollTimer?.dispose()
        appListSubscription?.dispose()
        applicationContext?.unregisterReceiver(screenReceiver)
    }

    private fun startTopAppPolling() {
        // Ticks every 20 ms on a computation thread, so every path below runs off the main thread.
        pollTimer = Flowable.interval(
                20,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
        ).subscribe {
            updateTopApp()
        }
    }

    private fun observeLockedApps() {
        appListSubscription = LockDatabaseHolder
                .getLockDao()
                .getAllObservable()
                .subscribeOn(Schedulers.io())
                .subscribe {
                    synchronized(lockedPackages) {
                        lockedPackages.clear()
                        lockedPackages.addAll(it.map {
                            it.packageName
                        })
                    }
                }
    }

    private fun updateTopApp() {
        if (applicationContext == null) {
            return
        }
        // A null result is not reported, but topPackage still becomes null, so the next non-null
        // package counts as a change.
        val newPackage = ForegroundAppUtils.getForegroundPackage(applicationContext!!)

        // Example: polls returning A, A, B call onTopAppChanged for A and then for B only.
        if (topPackage != newPackage && newPackage != null)
            onTopAppChanged(newPackage)

        topPackage = newPackage
    }

    private fun onTopAppChanged(packageName: String) {
        val isLocked = lockedPackages.contains(packageName)
        val isUnlocked = unlockedPackages.contains(packageName)
        DebugLog.logMessage("onTopAppChanged:$packageName - $isLocked - ${!isUnlocked}")
        synchronized(lockedPackages) {
            val hasUsageAccess = DeviceUtils.hasUsageStatsPermission(applicationContext!!)
            // Locks only packages that are in the list and have not been unlocked since the last
            // relock.
            if (lockedPackages.contains(packageName)
                    && !unlockedPackages.contains(packageName)) {

                val enable: Boolean = Prefs.getPreference(applicationContext!!, "lock_enable", true)
                val pattern: String = Prefs.getPreference(applicationContext!!, "lock_pattern", "")
                // With locking disabled or no pattern saved, nothing is shown and currentPackage
                // is left as it was.
                if (!enable || pattern.isEmpty()) {
                    return
                }
                currentPackage = packageName
                // On API 23 and later, a missing overlay permission forces the full-screen
                // activity; a failure to start the cover service falls back to the activity too.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !Settings.canDrawOverlays(applicationContext)) {
                    launchLockScreen(packageName)
                } else {
                    try {
                        showFloatCover(packageName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launchLockScreen(packageName)
                    }
                }
            } else if (shouldInvalidate(packageName)) {
                val mode: Int = Prefs.getPreference(applicationContext!!, "lock_mode", 2)
                // The cover is hidden only in lock_mode 2, the default.
                if (mode == 2 && hasUsageAccess) {
                    val intent = Intent(applicationContext, LockService::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    intent.action = "action_hide_float_cover"
                    try {
                        applicationContext?.startService(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * Returns true when the system UI or the launcher is in front. When no launcher resolved, any
     * package whose name contains "launcher" counts as one. Locked packages never count, even if
     * they match.
     */
    private fun shouldInvalidate(packageName: String): Boolean {
        if (lockedPackages.contains(packageName)) {
            return false
        } else if (systemUiPackage == packageName) {
            invalidateLock()
            return true
        } else if (launcherPackageName == packageName) {
            invalidateLock()
            return true
        } else if (launcherPackageName!!.isEmpty() && packageName.contains("launcher")) {
            invalidateLock()
            return true
        }
        return false
    }

    private fun showFloatCover(packageName: String) {
        val intent = Intent(applicationContext, LockService::class.java)
        intent.action = "action_show_float_cover"
        applicationContext?.startService(intent)
    }

    private fun launchLockScreen(packageName: String) {
        val intent = Intent(applicationContext, LockActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Posted to the main looper because this is called from the poll thread.
        Handler(Looper.getMainLooper()).post { applicationContext?.startActivity(intent) }
    }

    fun requestOverlayPermission() {
        if (LockApp.mContext != null) {
            val intent = Intent(LockApp.mContext, OverlayPermissionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            Handler(Looper.getMainLooper()).post { LockApp.mContext?.startActivity(intent) }
        }
    }

    private fun onScreenOff() {
        // lock_mode 2 does nothing here; that mode relocks through invalidateLock when the
        // launcher or system UI appears.
        val lockMode: Int = Prefs.getPreference(applicationContext!!, "lock_mode", 2)
        // 0: relock right away, 1: relock three minutes after the screen goes off
        when (lockMode) {
            0 -> {
                unlockedPackages.clear()
                topPackage = null
            }
            // 3 × 60 × 1000 = 180000 ms after the screen turns off, the unlocked set is cleared.
            1 -> handler.postDelayed(relockRunnable, 3 * 60 * 1000L)
            else -> return
        }
    }

    private fun onScreenOn() {
        // Turning the screen on within those three minutes cancels the pending relock, so unlocked
        // apps stay unlocked.
        handler.removeCallbacks(relockRunnable)
    }

    private fun invalidateLock() {
        DebugLog.logMessage("invalidate lock")
        val lockMode: Int = Prefs.getPreference(applicationContext!!, "lock_mode", 2)
        // Only lock_mode 2 relocks whenever the user leaves to the launcher or system UI.
        if (lockMode == 2) {
            unlockedPackages.clear()
            topPackage = null
        }
    }

    fun queryLauncherPackage(): String? {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        return LockApp.mContext.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName ?: ""
    }

    companion object {

        /**
         * Built on first getInstance() call; Kotlin's lazy is synchronized by default, so every
         * caller shares one controller and its state.
         */
        private val lockManager: LockController by lazy {
            LockController()
        }

        fun getInstance(): LockController = lockManager
    }

}
