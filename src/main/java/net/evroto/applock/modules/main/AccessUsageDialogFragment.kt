package net.evroto.applock.modules.main

import android.annotation.TargetApi
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment

/**
 * Hosts [AccessPermissionDialog], which leads the user to the usage access settings.
 */
class AccessUsageDialogFragment : DialogFragment() {

    /**
     * The fragment must be attached here, since activity!! throws otherwise.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AccessPermissionDialog(activity!!)
}
