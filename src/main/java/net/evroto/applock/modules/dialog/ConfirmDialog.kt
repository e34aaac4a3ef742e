/*
 * Shows a yes/no confirmation for stopping the lock, with the app name formatted into its title,
 * and reports the outcome through two callbacks that do nothing by default.
 */
package net.evroto.applock.modules.dialog

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.applock.lockitpro.R
import net.evroto.applock.R.id.tvNo
import net.evroto.applock.R.id.tvYes

class ConfirmDialog(context: Activity) : AlertDialog(context) {
	/**
	 * Runs only on the yes tap and before dismissal, so onDismiss always follows it.
	 */
	var onYes = {}
	var onDismiss = {}
	
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		val view = LayoutInflater.from(this.context).inflate(R.layout.dialog_stop_applock, null)
		view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		
		val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
		tvTitle.text = String.format(context.getString(R.string.dialog_stop_applock), context.getString(R.string.app_name))
		
		setContentView(view)
		
		setCanceledOnTouchOutside(true)
		
		findViewById<TextView>(tvYes).setOnClickListener {
			onYes()
			dismiss()
		}
		
		// Fires alike after yes, no or an outside touch, so it cannot tell which was chosen.
		setOnDismissListener {
			onDismiss()
		}
		
		findViewById<TextView>(tvNo).setOnClickListener {
			dismiss()
		}
	}
}
