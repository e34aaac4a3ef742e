/*
 * Feeds PasswordKey items into a RecyclerView grid and reports taps through onKeyClick. Each cell
 * is sized to one third of the list's width and one quarter of its height, so twelve keys fill a
 * 3x4 grid.
 */
package net.evroto.applock.widget.passwordisk

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.applock.lockitpro.R

class KeyAdapter(private val context: Context) : RecyclerView.Adapter<KeyViewHolder>() {

  private val rowCount = 4
  private val columnCount = 3
  /**
   * Captured in onAttachedToRecyclerView so that onBindViewHolder can measure the grid.
   */
  private var recyclerView: RecyclerView? = null
  private val items = mutableListOf<PasswordKey>()
  var onKeyClick : (PasswordKey) -> Unit = {}

  private var mWidth: Int = 0
  private var mHeight: Int = 0

  override fun getItemCount(): Int = items.size

  fun replaceItems(passwordKeys: List<PasswordKey>?) {
    // A null list leaves the current keys untouched, while an empty list clears them.
    if(passwordKeys == null) {
      return
    }
    items.clear()
    items.addAll(passwordKeys)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyViewHolder = KeyViewHolder(LayoutInflater.from(context)
      .inflate(R.layout.item_lock_key, parent, false))

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    this.recyclerView = recyclerView
    super.onAttachedToRecyclerView(recyclerView)
  }

  override fun onBindViewHolder(holder: KeyViewHolder, position: Int) {
    // Worked out on the first bind and reused for every later bind. For example, a 1080x1200 list
    // gives 360x300 cells.
    if(mWidth == 0) {
      mWidth = recyclerView?.width!! / columnCount
    }

    if(mHeight == 0) {
      mHeight = recyclerView?.height!! / rowCount
    }

    val layoutParams = ViewGroup.LayoutParams(mWidth, mHeight)
    holder.itemView.layoutParams = layoutParams
    val passwordKey = items[position]
    holder.bind(passwordKey)

    holder.itemView.setOnClickListener {
      // The position is captured at bind time, so the listener reports the key that was bound to
      // this cell.
      onKeyClick(items[position])
    }
  }
}
