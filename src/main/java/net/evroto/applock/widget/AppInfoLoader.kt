package net.evroto.applock.widget

import io.reactivex.f
import io.reactivex.g
import net.evroto.applock.app.LockApp
import net.evroto.applock.modules.lock.LockController

object AppInfoLoader : g<Any> {
    /**
     * Emits the label and icon of the current package, then completes.
     * @param it the emitter
     */
    override fun a(it: f<Any>) {
        // Label then icon for the current package are emitted. A failed lookup skips both, but
        // onComplete is still called.
        try {
            val controller = LockController.getInstance()
            val cp = controller.currentPackage
            val pm = LockApp.mContext.getPackageManager()
            val appInfo = pm.getApplicationInfo(cp,0)

            it.W(pm.getApplicationLabel(appInfo))
            it.W(pm.getApplicationIcon(appInfo))
        } catch (e: Exception) {

        }
        it.onComplete()
    }
}
