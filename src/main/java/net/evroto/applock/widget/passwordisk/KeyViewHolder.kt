/*
 * Renders one key cell: digit keys show their text, and every other type hides the text and shows
 * an icon instead.
 */
package net.evroto.applock.widget.passwordisk

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.applock.lockitpro.R

class KeyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  private val numberText: TextView = itemView.findViewById(R.id.tvNumber)
  private val iconView: ImageView = itemView.findViewById(R.id.ivIcon)

  fun bind(passwordKey: PasswordKey) {
    val iconVisibility = if (PasswordKey.digitType == passwordKey.type) View.GONE else View.VISIBLE
    val numberVisibility = if (PasswordKey.digitType == passwordKey.type) View.VISIBLE else View.GONE
    numberText.visibility = numberVisibility
    iconView.visibility = iconVisibility


    if (PasswordKey.digitType != passwordKey.type) {
      // The text is cleared so that a recycled digit cell shows no stale number.
      numberText.text = ""
      val iconRes = iconFor(passwordKey.type)
      iconView.setImageResource(iconRes)
    } else {
      numberText.text = passwordKey.key
    }
  }

  /**
   * Only the delete type has an icon; the empty key gets 0, so no drawable is shown.
   */
  private fun iconFor(type: Int): Int {
    return if (type == PasswordKey.deleteType) {
      R.drawable.ic_key_delete
    } else {
      0
    }
  }
}
