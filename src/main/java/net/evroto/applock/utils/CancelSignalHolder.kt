package net.evroto.applock.utils

import android.os.CancellationSignal

/**
 * Holds the CancellationSignal of a running fingerprint authentication.
 */
class CancelSignalHolder(val signal: CancellationSignal = CancellationSignal()) {

    fun cancel() {
        // The check makes a second cancel harmless. A cancelled signal cannot be reused.
        if (!signal.isCanceled) signal.cancel()
    }
}
