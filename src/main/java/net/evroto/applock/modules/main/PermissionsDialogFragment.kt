/*
 * Wraps a RequestPermissionsDialog built on first use with a transparent style and returns it as
 * this fragment's dialog. Each resume schedules refreshButtons on the main looper 1500 ms later.
 */
package net.evroto.applock.modules.main

import android.annotation.TargetApi
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.app.DialogFragment
import com.applock.lockitpro.R

class PermissionsDialogFragment : DialogFragment() {

    /**
     * Lazy creation means onCreateDialog and the delayed refresh act on the same dialog instance.
     */
    private val permissionDialog: RequestPermissionsDialog by lazy {
        RequestPermissionsDialog(activity!!,
                R.style.TransparentDialog)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = permissionDialog

    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed(
                { permissionDialog.refreshButtons() }, 1500)
    }
}
