package com.duapps.ad.banner;

/**
 * banner 广告监听。
 */
public interface BannerAdListener {

    /**
     * 当广告加载成功，回调该方法
     */
    void onAdLoaded();

    /**
     * 当拉取广告出错后，回调该方法。
     *
     * @param error 错误信息
     */
    void onError(String error);
}
