/*
 * Shows a dialog whose enable button opens the system usage access settings screen. It then shows
 * a long toast with a hint layout at the bottom and dismisses itself. The hint and the dismiss
 * happen only when startActivity returns without throwing.
 */
package net.evroto.applock.modules.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.applock.lockitpro.R
import kotlinx.android.synthetic.main.dialog_access_permission.*

class AccessPermissionDialog(context: Context) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is inflated without a parent, so its root layout params are set explicitly to
        // make it fill the width.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_access_permission, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(view)
        setCanceledOnTouchOutside(true)

        tvEnable.setOnClickListener {
            // If no activity handles the settings action, startActivity throws and the exception
            // is only printed. The dialog then stays open and no toast appears.
            try {
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                context.startActivity(intent)

                showEnableHintToast()
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showEnableHintToast() {
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG

        toast.view = LayoutInflater.from(context)
                .inflate(R.layout.layout_accessibility_enable, null, false)
        toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.setMargin(0f, 0f)
        toast.show()
    }

}
