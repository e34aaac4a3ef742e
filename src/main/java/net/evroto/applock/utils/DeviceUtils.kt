@file:JvmName("DeviceUtils")

package net.evroto.applock.utils

import android.annotation.SuppressLint
import android.app.usage.UsageStatsManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import io.reactivex.e.a_2
import io.reactivex.e_2
import net.evroto.applock.widget.lockpattern.AnswerHasher
import net.evroto.applock.widget.lockpattern.LockPatternView.Cell


fun runAsync(action: () -> Unit) {
    e_2.X(0)
        .b(a_2.BG())
        .a{
            action()
        }
}

/**
 * Compares the hash of the drawn cells with the stored "lock_pattern" string.
 */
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
        // Any daily stats found mean usage access is granted. Below API 21 no check is made and
        // true is returned.
        val stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, time)
        return stats.size != 0
    }
    return true
}

/**
 * Same comparison as checkPattern, but the caller supplies the already computed hash.
 */
fun verifyPatternHash(context: Context, sha1: String): Boolean {
    val origin = context.getValue("lock_pattern", "")
    return origin == sha1
}
fun isFingerprintReady( context: Context) :Boolean{
    // Ready needs API 23 or later, fingerprint hardware, and at least one enrolled finger.
    if (Build.VERSION.SDK_INT < 23)
        return false
    var fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
    return fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
}
