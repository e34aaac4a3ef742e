/*
 * Holds the views of one recommended-app row, found once when the row is inflated so that binding
 * does not search the view tree again. Each lookup is asserted non-null and throws if
 * item_recommend_app lacks that id.
 */
package net.evroto.applock.modules.recommend

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.applock.lockitpro.R

class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconView = itemView.findViewById<AppCompatImageView>(R.id.imageAppIcon)!!
    val nameView = itemView.findViewById<TextView>(R.id.textAppName)!!

    val statusIconView = itemView.findViewById<AppCompatImageView>(R.id.imageLockStatusIcon)!!

    private val adContainer = itemView.findViewById<FrameLayout>(R.id.flAdContainer)!!

    private val infoLayout = itemView.findViewById<ConstraintLayout>(R.id.clAppsInfo)!!
    val descView = itemView.findViewById<TextView>(R.id.tvAppDesc)!!

}
