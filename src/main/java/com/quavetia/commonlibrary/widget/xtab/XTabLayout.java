package com.quavetia.commonlibrary.widget.xtab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The tab bar of the main screen.
 */
public class XTabLayout extends TabLayout {

    /**
     * This is the only constructor, so code that creates the view directly must pass an
     * AttributeSet argument.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
