/*
 * Wraps OverlayPermissionDialog in a dialog fragment and ties its callbacks to the host activity,
 * which is finished when the user enables or dismisses the dialog.
 */
package net.evroto.applock.modules.permission

import android.annotation.TargetApi
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment

import java.util.HashMap

class OverlayPermissionDialogFragment : DialogFragment() {

    private var viewCache: HashMap<*, *>? = null

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
                OverlayPermissionDialog(
                        activity!!)
        dialog.onEnable = {
            activity?.finish()
        }
        // The dialog's own onCreate replaces this listener when it is first shown, so finishing on
        // dismissal relies on the onDismiss callback below.
        dialog.setOnDismissListener { activity?.finish() }
        dialog.onDismiss = {
            activity?.finish()
        }
        return dialog
    }

    fun clearViewCache() = viewCache?.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
