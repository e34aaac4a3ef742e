/*
 * Callbacks an ad adapter fires when a load succeeds or fails, an interstitial session is ready,
 * an ad is revealed, or an ad is impressed.
 */
package orca.ads.demo.myadlibrary.internal.ad;

public interface AdAdapterListener {


    /**
     *
     * 加载广告成功
     */

    void onLoad(LoadedAd ad);


    /**
     * 广告加载失败
     * @param errorCode 错误码信息
     */

    void onLoadFailed(AdLoadError errorCode);



    void onLoadInterstitialAd(AdSession adSession);

    void onAdRevealed(AdData adData);

    void onAdImpressed(LoadedAd ad);



}
