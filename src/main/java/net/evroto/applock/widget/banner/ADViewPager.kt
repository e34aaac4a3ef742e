/*
 * A ViewPager with a built-in adapter over a list of ready-made views. setViewList swaps the list
 * and forces every page to rebuild.
 */
package net.evroto.applock.widget.banner

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Pages through ad views; each nextPager() call moves one page on, wrapping to the first.
 */
class ADViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var views: List<View> = emptyList()

    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount() = views.size

        override fun isViewFromObject(view: View, any: Any) = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        // POSITION_NONE makes notifyDataSetChanged drop and re-create all pages.
        override fun getItemPosition(any: Any) = POSITION_NONE
    }

    init {
        adapter = pagerAdapter
    }

    fun setViewList(list: List<View>) {
        views = list
        pagerAdapter.notifyDataSetChanged()
    }

    fun nextPager() {
        // With 3 views on page 2, (2 + 1) % 3 gives 0; with fewer than 2 views nothing moves.
        if (views.size > 1) setCurrentItem((currentItem + 1) % views.size, true)
    }

    fun startPager() = nextPager()
}
