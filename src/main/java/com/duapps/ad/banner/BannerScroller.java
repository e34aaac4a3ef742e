/*
 * Scroller that ignores the duration a caller requests and always scrolls for scrollDuration.
 * BannerAdView installs it in the ViewPager with 3000 ms.
 */
package com.duapps.ad.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 专为Banner广告而配置的动画控制类
 */
public class BannerScroller extends Scroller {

    /**
     * Stays 0 until setDuration is called, so scrolls started before that finish at once.
     */
    private int scrollDuration;

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int dur) {
        scrollDuration = dur;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
