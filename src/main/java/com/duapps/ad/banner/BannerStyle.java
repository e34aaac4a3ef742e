package com.duapps.ad.banner;

/**
 * Background colour of the banner pages.
 */
public enum BannerStyle {
    /**
     * Blue page background; STYLE_GREEN selects the green one.
     */
    STYLE_BLUE,
    STYLE_GREEN
}
