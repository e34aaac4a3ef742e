/*
 * Callbacks for native ad results: raw ad data, a loaded ad, a failure, or an interstitial
 * session.
 */
package orca.ads.demo.myadlibrary.internal.ad;

public interface NativeAdLoadListener {


    void onNativeData(AdData  adData);
    void onLoad(LoadedAd ad);


    void onLoadFailed(AdLoadError errorCode);

    void onLoadInterstitialAd(AdSession adSession);



}
