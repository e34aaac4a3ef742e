/*
 * Helpers for the lock screen: run a block once on a background thread, compare a drawn pattern or
 * a ready hash with the value saved under "lock_pattern" in the "settings" preferences, and check
 * whether usage-stats access and fingerprint unlock are available. checkPattern hashes the cells
 * with AnswerHasher before comparing, so it only matches a stored value written by that same
 * hasher; verifyPatternHash compares a hash the caller already holds.
 */
package net.evroto.applock.utils

import android.annotation.SuppressLint
import android.app.usage.UsageStatsManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import net.evroto.applock.widget.lockpattern.AnswerHasher
import net.evroto.applock.widget.lockpattern.LockPatternView.Cell


/**
 * Wraps the block in a one-item Flowable subscribed on Schedulers.io(), so it runs once on an IO
 * thread while the caller returns at once.
 */
fun runAsync(action: () -> Unit) {
    Flowable.just(0)
        .subscribeOn(Schedulers.io())
        .subscribe{
            action()
        }
}

fun checkPattern(context: Context, pattern: List<Cell>): Boolean {
    val hash = AnswerHasher.patternToHash(pattern)
    val origin = context.getValue("lock_pattern", "")
    return origin == hash
}


@SuppressLint("InlinedApi")
fun hasUsageStatsPermission(context: Context): Boolean {

    if (Build.VERSION.SDK_INT >= 21) {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val time = System.currentTimeMillis()
        // Without usage access the query from epoch 0 to now comes back empty, so a non-empty list
        // is taken as proof that access was granted.
        val stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, time)
        return stats.size != 0
    }
    // Below API 21 there is no usage-stats service to ask, so the check passes.
    return true
}

fun verifyPatternHash(context: Context, sha1: String): Boolean {
    val origin = context.getValue("lock_pattern", "")
    return origin == sha1
}
fun isFingerprintReady( context: Context) :Boolean{
    // FingerprintManager exists only from API 23, so older devices report not ready.
    if (Build.VERSION.SDK_INT < 23)
        return false
    var fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
    // Ready needs both a sensor and at least one enrolled fingerprint.
    return fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
}

/**
 * The same functions for callers that name the file, as DeviceUtils.checkPattern(ctx, ...).
 */
object DeviceUtils {
    @JvmStatic
    fun runAsync(action: () -> Unit) = net.evroto.applock.utils.runAsync(action)

    @JvmStatic
    fun checkPattern(context: Context, pattern: List<Cell>) = net.evroto.applock.utils.checkPattern(context, pattern)

    @JvmStatic
    fun hasUsageStatsPermission(context: Context) = net.evroto.applock.utils.hasUsageStatsPermission(context)

    @JvmStatic
    fun verifyPatternHash(context: Context, sha1: String) = net.evroto.applock.utils.verifyPatternHash(context, sha1)

    @JvmStatic
    fun isFingerprintReady(context: Context) = net.evroto.applock.utils.isFingerprintReady(context)
}
