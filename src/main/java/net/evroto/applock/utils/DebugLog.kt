/*
 * Debug-level logging under the fixed tag or a caller's tag.
 */
package net.evroto.applock.utils

import android.util.Log

object DebugLog {
    private const val TAG = "AppLock"

    @JvmStatic
    fun logMessage(message: Any?) {
        // A Throwable also goes in as the log's throwable, so its stack trace prints.
        if (message is Throwable) Log.d(TAG, message.toString(), message) else Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logTagged(tag: String, message: String) {
        Log.d(tag, message)
    }
}
