package com.duapps.ad.banner;

/**
 * Where the banner's close button sits.
 */
public enum BannerCloseStyle {
    /**
     * Close button at the top; STYLE_BOTTOM places it below.
     */
    STYLE_TOP,
    STYLE_BOTTOM
}
