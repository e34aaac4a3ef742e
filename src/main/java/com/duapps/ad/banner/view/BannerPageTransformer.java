package com.duapps.ad.banner.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades the leaving page out and the coming page in while the banner scrolls.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Pages one full width or more away are hidden.
        if (position <= -1 || position >= 1) {
            page.setAlpha(0f);
        } else {
            // Alpha falls linearly with distance: position 0.25 or -0.25 gives alpha 0.75.
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
