/*
 * Asks the user to confirm removing one app, shows that app's icon and name from the given
 * AppInfo, and calls onYes only when yes is tapped.
 */
package net.evroto.applock.modules.dialog

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.applock.lockitpro.R
import net.evroto.applock.R.id.tvNo
import net.evroto.applock.R.id.tvTitle
import net.evroto.applock.R.id.tvYes
import net.evroto.applock.applist.AppInfo
import net.evroto.applock.utils.loadIcon

class RemoveAppDialog(context: Activity, private val appInfo: AppInfo) : AlertDialog(context) {
	/**
	 * Read at click time, so it may be set any time before the user taps yes; it runs before the
	 * dialog closes.
	 */
	var onYes = {}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		val view = LayoutInflater.from(this.context).inflate(R.layout.dialog_remove_app, null)
		view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		
		setContentView(view)
		
		// Outside touches and the no button close the dialog without calling onYes.
		setCanceledOnTouchOutside(true)
		
		findViewById<TextView>(tvYes).setOnClickListener {
			onYes()
			dismiss()
		}
		
		findViewById<TextView>(tvNo).setOnClickListener {
			dismiss()
		}
		
		val ivAppIcon = findViewById<ImageView>(net.evroto.applock.R.id.ivAppIcon)
		
		ivAppIcon.loadIcon(appInfo.packageName)
		
		findViewById<TextView>(tvTitle).text = appInfo.appName
	}
}
