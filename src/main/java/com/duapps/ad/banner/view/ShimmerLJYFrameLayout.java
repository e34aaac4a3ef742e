package com.duapps.ad.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The banner's shimmering frame: the shimmer library's ShimmerFrameLayout under the SDK's name.
 */
public class ShimmerLJYFrameLayout extends ShimmerFrameLayout {

    public ShimmerLJYFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
