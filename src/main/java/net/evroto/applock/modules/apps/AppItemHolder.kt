/*
 * Holds the views of one app-list row and lets the row be collapsed or restored in place without
 * removing it from the list.
 */
package net.evroto.applock.modules.apps

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.applock.lockitpro.R

import net.evroto.applock.app.LockApp
import net.evroto.applock.utils.dpToPx

class AppItemHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup ends in !!, so a layout that lacks any of these ids throws as soon as the holder
     * is built.
     */
    val appIcon: AppCompatImageView = view.findViewById(R.id.imageAppIcon)!!
    val appName: TextView = view.findViewById(R.id.textAppName)!!
    val lockStatusIcon: AppCompatImageView = view.findViewById(R.id.imageLockStatusIcon)!!
    val adContainer: FrameLayout = view.findViewById(R.id.flAdContainer)!!
    val appsInfoLayout: ConstraintLayout = view.findViewById(R.id.clAppsInfo)!!
    val titleView: TextView = view.findViewById(R.id.tvTitle)!!
    val divider: View = view.findViewById(R.id.viewLine)!!
    val describeView: TextView = view.findViewById(R.id.tvAppDescribe)!!

    /**
     * Hides a row by shrinking its layout params to 0 by 0, so the RecyclerView keeps the item but
     * gives it no space; showing restores full parent width and a 60dp height converted to pixels.
     */
    fun setVisible(visible: Boolean) {
        itemView.layoutParams.apply {
            if (!visible) {
                width = 0
                height = 0
            } else {
                height = dpToPx(LockApp.mContext, 60f)
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Assigning the params back is what makes the view request a new layout.
            itemView.layoutParams = this
        }
    }
}
