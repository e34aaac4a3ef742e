/*
 * Supplies a Handler bound to the main looper, so posts run on the UI thread; each call builds a
 * new Handler.
 */
package net.evroto.applock.widget

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return createHandler()
    }

    private fun createHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
