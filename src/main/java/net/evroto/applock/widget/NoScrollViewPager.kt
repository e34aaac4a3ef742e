/*
 * Two flags gate the pager: canScroll for swiping, scrollAni for the smooth scroll of
 * setCurrentItem(int).
 */
package net.evroto.applock.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A ViewPager whose swiping and page-change animation can be switched off.
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var canScroll = true
    private var scrollAni = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    fun setScrollAni(scrollAni: Boolean) {
        this.scrollAni = scrollAni
    }

    override fun setCurrentItem(item: Int) {
        // The two-argument setCurrentItem is not overridden, so callers passing smoothScroll still
        // choose for themselves.
        super.setCurrentItem(item, scrollAni)
    }

    /**
     * With canScroll false, the event is refused before ViewPager sees it, so no swipe starts.
     */
    override fun onTouchEvent(ev: MotionEvent) = canScroll && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent) = canScroll && super.onInterceptTouchEvent(ev)
}
