/*
 * Shows a short dialog explaining why drawing over other apps is needed, with one enable button.
 * Tapping it, on Android M and later without the grant, sends LockService an intent with a custom
 * action, then runs onEnable and dismisses; every dismissal, including a tap outside, runs
 * onDismiss. Both callbacks default to doing nothing and are set by the owner before showing.
 */
package net.evroto.applock.modules.permission

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.applock.lockitpro.R

import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.modules.service.LockService

class OverlayPermissionDialog(activity: Activity) : AlertDialog(activity) {
    var onEnable: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_overlay_permission, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setContentView(view)
        setCanceledOnTouchOutside(true)

        // content
        findViewById<TextView>(ViewIds.tvContent).text = context.getString(R.string.overlay_permission_content)

        // enable
        findViewById<TextView>(ViewIds.tvEnable).apply {
            setOnClickListener {
                // If starting the service throws, the exception is printed and onEnable and
                // dismiss are skipped, leaving the dialog open.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(context)) {
                            val intent = Intent(context, LockService::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            intent.action = "action_get_overlay_permission"
                            context?.startService(intent)
                        }
                    }
                    // Runs even when the permission is already granted or the device is below M,
                    // so the owner hears of every tap.
                    onEnable()
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Set during onCreate, which runs on the first show, so it replaces any dismiss listener
        // assigned before then.
        setOnDismissListener { onDismiss() }
    }
}
