package net.evroto.applock.utils

import android.content.Context
import android.content.IntentFilter
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.Toast

/**
 * Rounds to nearest: 48dp at density 2.625 is 126 px, and 1dp at 1.5 is 1.5, which becomes 2.
 */
fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun View.viewDpToPx(dp: Float): Int = dpToPx(context, dp)

fun View.hide() {
    // Unlike INVISIBLE, GONE also frees the view's layout space.
    visibility = View.GONE
}

/**
 * Shows the installed app's icon at 48dp.
 */
fun ImageView.loadIcon(packageName: String) {
    val size = dpToPx(context, 48f)
    PicassoImageLoader.loadAppIcon(packageName, this, size, size)
}

fun showToast(context: Context, @StringRes resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

fun createIntentFilter(vararg actions: String): IntentFilter {
    val filter = IntentFilter()
    actions.forEach { filter.addAction(it) }
    return filter
}

/**
 * The synthetic view cache of a fragment is dropped with its view, so nothing is left to clear.
 */
fun Fragment.clearCache() {
}
