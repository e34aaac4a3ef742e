/*
 * Builds a full-size dialog that asks for two grants, usage access and drawing over other apps,
 * each behind a button that opens the matching system settings screen. onCreate inflates the
 * layout, wires the buttons and stores them in the two fields, so refreshButtons has nothing to
 * restyle before the dialog is created. refreshButtons is public and not called from this class;
 * it marks each granted button, dismisses once both are granted and restarts the lock service.
 */
package net.evroto.applock.modules.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.applock.lockitpro.R

import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.app.LockApp
import net.evroto.applock.utils.DeviceUtils

class RequestPermissionsDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {

    /**
     * Looked up in onCreate and read only by refreshButtons; null until the dialog has been
     * created, and refreshButtons then skips the restyling.
     */
    private var accessButton: TextView? = null
    private var floatButton : TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_request_permissions, null)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The app name fills the placeholder in the title string resource.
        val content = String.format(context.getString(R.string.dialog_enable_lockit_lite, context.getString(R.string.app_name)))
        view.findViewById<TextView>(R.id.tvTitle).text = content
        view.layoutParams = params

        setContentView(view)
        // A tap outside does not close it; the close icon or refreshButtons does.
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(ViewIds.tvBtnAccess).setOnClickListener {
            try {
                // Does nothing once usage access is granted; any exception from opening settings,
                // such as no activity handling the action, is printed and the toast is not shown.
                if (!DeviceUtils.hasUsageStatsPermission(context)) {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    context.startActivity(intent)
                    showAccessibilityToastFor(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        findViewById<TextView>(ViewIds.tvBtnFloat).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below Android M overlays need no runtime grant, so the button does nothing
                // there. The package URI opens the overlay setting for this app rather than the
                // full list.
                if (!Settings.canDrawOverlays(context)) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("package:" + context.packageName)
                    context.startActivity(intent)
                }
            }

        }

        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener { dismiss() }

        accessButton = findViewById(ViewIds.tvBtnAccess)
        floatButton  = findViewById(ViewIds.tvBtnFloat)
    }

    private fun showAccessibilityToast() {
        var toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG
        val toastView   = LayoutInflater.from(context).inflate(R.layout.layout_accessibility_enable, null, false)
        toast.view = toastView
        toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.setMargin(0f, 0f)
        toast.show()
    }

    fun refreshButtons(){
        var accessPermission = false
        var overlayPermission = false
        // Each button is restyled only when its permission is granted and never reset when it is
        // not; the dialog closes only when both checks pass in the same call.
        if (hasOverlayPermission(context)) {
            overlayPermission = true
            floatButton?.setBackgroundResource(R.drawable.shape_stroke_bg_blue_17)
            floatButton?.setTextColor(context.resources.getColor(R.color.colorPrimary))
            floatButton?.setText(R.string.dialog_btn_enabled)
        }
        if (DeviceUtils.hasUsageStatsPermission(context)) {
            accessPermission = true
            accessButton?.setBackgroundResource(R.drawable.shape_stroke_bg_blue_17)
            accessButton?.setTextColor(context.resources.getColor(R.color.colorPrimary))
            accessButton?.setText(R.string.dialog_btn_enabled)
        }
        if (overlayPermission && accessPermission) {
            dismiss()
        }

        //update lockservice too
        try{
            (LockApp.mContext as LockApp).startLockService()
        } catch (e: Exception) {
        }
    }

    companion object {

        fun showAccessibilityToastFor(dialog: RequestPermissionsDialog) {
            dialog.showAccessibilityToast()
        }
    }

    /**
     * Returns true below Android M, where no runtime overlay check exists; on API 22, for example,
     * this returns true without calling canDrawOverlays.
     */
    fun hasOverlayPermission(context: Context) : Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                return false
            }
        }
        return true
    }
}
