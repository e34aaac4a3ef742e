/*
 * Adapts a Facebook SDK InterstitialAd to the NativeAd2 interface used by the cache manager. The
 * constructor registers the wrapper as the SDK listener, and each SDK callback is forwarded to an
 * InterstitialAdEventListener, with SDK errors converted to the library's AdError. A do-nothing
 * listener absorbs callbacks when none is set or after destroy. A successful load stamps
 * loadedAtMillis, which isValid compares with the configured cache time. Text and image getters
 * return null or fixed values, and display goes through attachView and showAd.
 */
package com.duapps.ad.interstitial.facebook;

import android.content.Context;
import android.view.View;

import com.duapps.ad.AdCallback;
import com.duapps.ad.base.AdConfig;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.nativead.NativeAd2;
import com.duapps.ad.stats.AdStats;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

public class FacebookInterstitialWrapper implements NativeAd2, InterstitialAdListener {
    private String placementId;
    private InterstitialAd interstitialAd;
    /**
     * Set before the first loadAd and never cleared here, so a wrapper asks the SDK to load at
     * most once.
     */
    private volatile boolean loading = false;

    /**
     * Stays 0 until the SDK reports a load.
     */
    private long loadedAtMillis = 0;

    /**
     * Never null: setListener and destroy substitute EMPTY_LISTENER, so the callbacks need no null
     * checks.
     */
    private InterstitialAdEventListener listener = EMPTY_LISTENER;
    private static final InterstitialAdEventListener EMPTY_LISTENER = new InterstitialAdEventListener() {

        @Override
        public void onError(NativeAd2 ad, com.duapps.ad.AdError error) {


        }

        @Override
        public void onAdLoaded(NativeAd2 ad) {

        }

        @Override
        public void onAdClicked(NativeAd2 ad) {

        }

        @Override
        public void onLoggingImpression(NativeAd2 ad) {

        }

        @Override
        public void onInterstitialDisplayed(NativeAd2 ad) {

        }

        @Override
        public void onInterstitialDismissed(NativeAd2 ad) {

        }
    };

    private Context context;
    private int sid;

    private String trackingId;

    public FacebookInterstitialWrapper(Context context, String placementId, int sid,
                                       String trackingId) {
        this.context = context;
        this.placementId = placementId;
        this.sid = sid;
        this.interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(this);
        this.trackingId = trackingId;
    }

    /**
     * Valid while the age since load is positive and below the cache time: with a cache time of
     * 3600000 ms, an ad loaded ten minutes ago has ttl 600000 and is valid.
     */
    public boolean isValid() {
        long ttl = (System.currentTimeMillis() - loadedAtMillis);
        AdLog.d("FacebookInterstitialWrapper",
                "isValid()...ttl : " + ttl + ", FacebookCacheTime : "
                        + AdConfig.getFbCacheTime(context));
        return ttl < AdConfig.getFbCacheTime(context) && ttl > 0;
    }

    public void load() {
        // An already loaded ad reports success at once, without a new request. An exception from
        // loadAd is swallowed, which leaves loading true and sends no callback.
        if (interstitialAd.isAdLoaded()) {
            listener.onAdLoaded(this);
        } else if (!loading) {
            loading = true;
            try {
                interstitialAd.loadAd();
            } catch (Exception ignored) {
            }
        }
    }

    public void setListener(InterstitialAdEventListener dl) {
        if (dl == null) {
            listener = EMPTY_LISTENER;
        } else {
            listener = dl;
        }
    }

    @Override
    public void onError(Ad ad, AdError fbError) {
        listener.onError(this, new com.duapps.ad.AdError(fbError.getErrorCode(), fbError.getErrorMessage()));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The timestamp is set before forwarding, so the listener already sees the ad as valid.
        loadedAtMillis = System.currentTimeMillis();
        listener.onAdLoaded(this);
    }

    @Override
    public void onAdClicked(Ad ad) {
        listener.onAdClicked(this);
        AdStats.reportClick(context, sid, trackingId);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        listener.onLoggingImpression(this);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        listener.onInterstitialDisplayed(this);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        listener.onInterstitialDismissed(this);
    }

    @Override
    public void destroy() {
        // The listener is swapped out first, so SDK callbacks that arrive after destroy go
        // nowhere.
        listener = EMPTY_LISTENER;
        interstitialAd.destroy();
    }

    public String getPlacementId() {
        return this.placementId;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public int getAdType() {
        return 9;
    }

    @Override
    public String getAdCallToAction() {
        return null;
    }

    @Override
    public String getAdTitle() {
        return null;
    }

    @Override
    public String getAdBody() {
        return null;
    }

    @Override
    public String getAdSocialContext() {
        return "fbis";
    }

    @Override
    public String getAdIconUrl() {
        return null;
    }

    @Override
    public String getAdImageUrl() {
        return null;
    }

    @Override
    public float getStarRating() {
        AdLog.d("FacebookInterstitialWrapper",
                "FB Interstitial Ad has no rating, we get default rating.");
        return 4.555F;
    }



    @Override
    public void registerView(AdCallback adCallback) {
    }

    @Override
    public void unregisterView() {
    }

    @Override
    public void attachView(View v) {
        // The view is ignored; attaching just shows the interstitial.
        showAd(v, null);
    }

    public void showAd(View v, List<View> contentView) {
        // Shows only a loaded ad, and a show is recorded in stats only when the SDK returns true.
        if (interstitialAd.isAdLoaded()) {
            boolean result = interstitialAd.show();
            if (result) {
                AdStats.reportShow(context, sid, trackingId);
            }
            AdLog.d("FacebookInterstitialWrapper", "FB Interstitial Ad show result : " + result);
        }
    }

    @Override
    public Object getMediaView() {
        // Both the media view and the AdChoices view return the SDK ad object itself.
        return interstitialAd;
    }

    @Override
    public Object getAdChoicesView() {
        return interstitialAd;
    }
}
