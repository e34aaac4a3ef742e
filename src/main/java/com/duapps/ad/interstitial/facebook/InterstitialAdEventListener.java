package com.duapps.ad.interstitial.facebook;

import com.duapps.ad.AdError;
import com.duapps.ad.nativead.NativeAd2;

/**
 * Receives callbacks from FacebookInterstitialWrapper, always with the wrapper as the ad argument.
 */
public interface InterstitialAdEventListener {

    /**
     * Interstitial 广告请求失败
     *
     * @param ad    广告实例
     * @param error 错误信息
     */
    void onError(NativeAd2 ad, AdError error);

    /**
     * Interstitial 广告加载成功
     *
     * @param ad 广告实例
     */
    void onAdLoaded(NativeAd2 ad);

    /**
     * Interstitial 广告被用户点击
     *
     * @param ad 广告实例
     */
    void onAdClicked(NativeAd2 ad);

    /**
     * Forwarded from the SDK impression callback.
     */
    void onLoggingImpression(NativeAd2 nativeAd);

    void onInterstitialDisplayed(NativeAd2 ad);

    void onInterstitialDismissed(NativeAd2 ad);
}
