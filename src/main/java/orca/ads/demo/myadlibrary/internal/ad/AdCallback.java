package orca.ads.demo.myadlibrary.internal.ad;

/**
 *
 *
 * 取消广告的回调接口
 */
public interface AdCallback {
    /**
     * 放弃显示广告的回调接口
     */
    void cancelAd();
}
