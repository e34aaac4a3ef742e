/*
 * Source for a Flowable that emits the label and then the icon of the package LockController
 * reports as current, and then completes.
 */
package net.evroto.applock.widget

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import net.evroto.applock.app.LockApp
import net.evroto.applock.modules.lock.LockController

object AppInfoLoader : FlowableOnSubscribe<Any> {
    /**
     * Emits the label and icon of the current package, then completes.
     * @param it the emitter
     */
    override fun subscribe(it: FlowableEmitter<Any>) {
        // Any failure, such as an unknown package, is swallowed, so the stream may emit none, one
        // or both items and still completes normally.
        try {
            val controller = LockController.getInstance()
            val currentPackage = controller.requireCurrentPackage()
            val pm = LockApp.mContext.getPackageManager()
            val appInfo = pm.getApplicationInfo(currentPackage,0)

            it.onNext(pm.getApplicationLabel(appInfo))
            it.onNext(pm.getApplicationIcon(appInfo))
        } catch (e: Exception) {

        }
        it.onComplete()
    }
}
