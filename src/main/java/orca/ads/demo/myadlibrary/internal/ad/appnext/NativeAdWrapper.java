/*
 * Adapts an Appnext NativeAd to the library's AdData type so callers read title, body, images and
 * extras through one interface. The constructor copies placement id, type, expiry delay, flow
 * level and extras into inherited AdData fields. Most text and image getters query the wrapped ad
 * on each call. Close clicks go to the inherited cancelable, and click tracking is handed to the
 * Appnext ad.
 */
package orca.ads.demo.myadlibrary.internal.ad.appnext;

import android.content.Context;
import android.view.View;

import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

import java.util.Collections;

import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;
import orca.ads.demo.myadlibrary.internal.storage.Logger;

/**
 * Appnext 生成的NativeAd
 * 包装到AdData中
 *
 */
public class NativeAdWrapper extends AdData {

    /**
     * getTitle and getBody check this for null, while the image getters and registerViews call it
     * directly.
     */
    private NativeAd nativeAd;

    public NativeAdWrapper(AdBean adExtras, NativeAd nativeAd, String adId, int adType, long delayInterval, int flowLevel) {
        super();
        this.nativeAd = nativeAd;
        this.adId = adId;
        setAdType(adType);
        // Kept in the inherited expiry field together with the other AdData settings below.
        expireDelayMillis = delayInterval;
        this.flowLevel = flowLevel;
        this.adExtras = adExtras;
    }

    @Override
    public String getTitle() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getAdTitle();
    }

    @Override
    public String getCallToAction() {
        if (nativeAd != null) {
            return "";
        }
        return "";
    }

    @Override
    public String getBody() {
        if (nativeAd != null) {
            return nativeAd.getAdDescription();
        }
        return "";
    }

    @Override
    public String getCoverImageUrl() {

        // Passes the wide image URL through, or "" when Appnext gives none, so callers always
        // receive a non-null string.
        if (nativeAd.getWideImageURL() != null) {
            return nativeAd.getWideImageURL();
        }
        return "";
    }

    @Override
    public String getIconImageUrl() {
        if (nativeAd.getIconURL() != null) {
            return nativeAd.getIconURL();
        }
        return "";
    }

    @Override
    public double getStarRating() {
        // Not taken from the Appnext ad; returns whatever the inherited starRating field holds.
        return starRating;
    }

    @Override
    public Object getExtras() {
        // Hands out the raw Appnext ad for callers that need SDK-specific access.
        return nativeAd;
    }

    /**
     * 给 view 设置点击监听, 点击时通过 cancelListener 取消广告
     */
    @Override
    public void registerCloseView(Context context, View closeView) {
        Logger.debug(Logger.TAG, " mopub setAdCancelListener onClick");

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelable is read at click time, so one set after registration is still used.
                if (cancelable != null) {
                    Logger.debug(Logger.TAG, "setAdCancelListener cancelListener!=null ");
                    cancelable.cancelAd();
                } else {
                    Logger.debug(Logger.TAG, "setAdCancelListener cancelListener==null ");
                }
            }
        });
    }


    /**
     * Registers the rendered view for clicks with the Appnext ad and attaches it, as AppnextAdAdapter does.
     */
    @Override
    public void registerViews(View containerView, View clickableView) {
        // Only the given clickable view is registered; the container is used just for its Context.
        nativeAd.registerClickableViews(Collections.singletonList(clickableView));
        nativeAd.setNativeAdView(new NativeAdView(containerView.getContext()));
    }

    @Override
    public String getAdChoicesUrl() {

        return "appnext native  不提供URL";
    }

    @Override
    public String getPrivacyInformationIconClickThroughUrl() {
        return "appnext native  不提供URL";
    }
}
