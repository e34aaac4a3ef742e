/*
 * Holds constants for the ad library: a public array of eleven event-name strings naming ad
 * display outcomes, which are read by array position because no key is attached.
 */
package orca.ads.demo.myadlibrary.internal.ad;

/**
 * 定义一些关于广告相关的常量
 */
public class AdConstants {

    public final static String[] eventNames = {
            "FB_NATIVE_SHOW",
            "ADMOB_BANNER_SHOW",
            "SHOW_OTHER_AD_IS_SUCCESS",
            "ADMOB_NATIVE_APP_SHOW",
            "ADMOB_NATIVE_CONTENT_SHOW",
            "MOPUB_NATIVE_SHOW",
            "MOPUB_BANNER_SHOW",
            "YAHOO_NATIVE_SHOW",
            "VK_NATIVE_SHOW",
            "BAIDU_NATIVE_SHOW",
            "APPLOVIN_NATIVE_SHOW"
    };



}
