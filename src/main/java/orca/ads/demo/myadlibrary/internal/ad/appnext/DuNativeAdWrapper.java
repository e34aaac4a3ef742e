/*
 * Wraps a Du NativeAd2 together with its AdNode, id, type, expiry delay, flow level and extras as
 * the library's AdData. The constructor copies these into inherited fields. Callers then read the
 * ad's text and images through the getters, register its container with the SDK ad, and attach a
 * close view that cancels the ad.
 */
package orca.ads.demo.myadlibrary.internal.ad.appnext;

import android.content.Context;
import android.view.View;

import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import orca.ads.demo.myadlibrary.internal.storage.Logger;

/**
 * Adapts a com.duapps.ad.NativeAd2 native ad to AdData. The content getters delegate to the wrapped ad,
 * and the other overrides keep AdData's behaviour.
 */
public class DuNativeAdWrapper extends AdData {

    private com.duapps.ad.NativeAd2 duNativeAd;

    /**
     * The type goes through setAdType, which here only calls AdData's setter.
     */
    public DuNativeAdWrapper(AdBean adExtras, com.duapps.ad.NativeAd2 duNativeAd, AdNode adNode, String adId, int type, long expireDelayMillis, int flowLevel) {

        this.adNode = adNode;
        this.duNativeAd = duNativeAd;
        this.adId = adId;
        this.setAdType(type);
        this.expireDelayMillis = expireDelayMillis;
        this.flowLevel = flowLevel;
        this.adExtras = adExtras;
    }

    @Override
    public boolean isShown() {
        return super.isShown();
    }

    @Override
    public void markShown() {
        super.markShown();
    }


    @Override
    public boolean isExpired() {
        return super.isExpired();
    }


    @Override
    public int getAdType() {
        return super.getAdType();
    }

    @Override
    public void setAdType(int adType) {
        super.setAdType(adType);
    }


    /**
     * The cover and icon URLs come straight from the wrapped ad. FacebookNativeAdView falls back
     * to the icon URL when the cover URL is blank.
     */
    @Override
    public String getCoverImageUrl() {
        return duNativeAd.getImageUrl();
    }


    @Override
    public String getIconImageUrl() {
        return duNativeAd.getIconUrl();
    }


    @Override
    public String getBody() {
        return duNativeAd.getShortDesc();
    }


    @Override
    public double getStarRating() {
        return duNativeAd.getRatings();
    }


    @Override
    public String getTitle() {
        return duNativeAd.getTitle();
    }


    @Override
    public String getCallToAction() {
        return duNativeAd.getCallToAction();
    }

    /**
     * Returns the wrapped NativeAd2 object, so code that casts getExtras() reaches this SDK ad
     * directly.
     */
    @Override
    public Object getExtras() {

        return duNativeAd;
    }

    /**
     * Only containerView is registered with the wrapped ad; clickableView is not passed on.
     */
    @Override
    public void registerViews(View containerView, View clickableView) {
        duNativeAd.registerView(containerView);
    }

    @Override
    public String getAdChoicesUrl() {

        return super.getAdChoicesUrl();
    }

    @Override
    public String getPrivacyInformationIconClickThroughUrl() {

        return super.getPrivacyInformationIconClickThroughUrl();
    }

    @Override
    public void registerViewForInteraction(Context context, View adView) {

        super.registerViewForInteraction(context, adView);
    }

    // Clicking the given view cancels the ad through the cancel listener, if one is set.
    @Override
    public void registerCloseView(Context context, View closeView) {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug(Logger.TAG, "baidu setAdCancelListener onClick");
                if (cancelable != null) {
                    Logger.debug(Logger.TAG, "baidu setAdCancelListener cancelListener!=null ");
                    cancelable.cancelAd();
                } else {
                    Logger.debug(Logger.TAG, "baidu setAdCancelListener cancelListener==null ");
                }

            }
        });
    }

    @Override
    public void setTouchListener(View.OnTouchListener listener) {

        super.setTouchListener(listener);
    }

    @Override
    public String getAdId() {

        return super.getAdId();
    }

    @Override
    public int hashCode() {

        return super.hashCode();
    }

}
