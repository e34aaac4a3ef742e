/*
 * A ViewPager with an on/off switch for touch: while paging is disabled, both touch hooks return
 * false without consulting the parent, so drags neither move pages nor get intercepted, and only
 * calls such as setCurrentItem change the page.
 */
package com.duapps.ad.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager whose swiping can be switched off, so pages only change from code.
 */
public class BannerAdViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves like a plain ViewPager until setPagingEnabled(false) is
     * called.
     */
    private boolean pagingEnabled = true;

    public BannerAdViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the parent is never asked, so child views keep every touch instead of
        // losing it to a swipe.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
