/*
 * Adapts one AdMob native ad to the NativeAd2 interface while also serving as the AdMob AdListener
 * for its load. The loader hands the wrapped result to setNativeAd, which stamps the load time
 * used by isValid; until then the getters return null, 0 or -1. attachView searches the given
 * container for an AdMob ad view, binds the ad to it and reports a show to AdStats. AdMob
 * lifecycle callbacks are forwarded to the AdEventListener given to setListener.
 */
package com.duapps.ad.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duapps.ad.AdCallback;
import com.duapps.ad.AdViewListener;
import com.duapps.ad.nativead.NativeAd2;
import com.duapps.ad.stats.AdStats;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.UUID;

/**
 * 
 * Wrapper接口NativeAd2与原生Admob的NativeAppInstallAd和NativeContentAd
 *
 */
public class NativeAdListener2 extends AdListener implements NativeAd2 {
    private NativeAdWrapper nativeAd;
    private Context context;
    private int slotIndex;
    private String slotId;
    private long loadTimeMillis;
    private AdEventListener listener;
    private AdViewListener clickListener;
    
    public NativeAdListener2(Context context, int slotIndex, String slotId) {
        // Only the application context is stored, so no reference to the passed context is kept.
        this.context = context.getApplicationContext();
        this.slotIndex = slotIndex;
        this.slotId = slotId;
    }
    
    //设置Admob返回的NativeAd
    public void setNativeAd(NativeAdWrapper ad) {
        this.nativeAd = ad;
        //记录加载成功时间
        this.loadTimeMillis = System.currentTimeMillis();
    }
    
    private boolean hasNativeAd() {
        return nativeAd != null;
    }
    
    //广告超时加载时间为1小时
    public boolean isValid() {
        // If setNativeAd was never called, loadTimeMillis is 0 and delta is the whole current
        // epoch time, so the result is false; a clock moved backwards gives a delta of zero or
        // less, also false. Example: loaded 10 minutes ago gives delta 600000 < 3600000, so true.
        long delta = System.currentTimeMillis() - loadTimeMillis;
        return (delta > 0 && delta < 3600 * 1000);
    }
    
    @Override
    public void attachView(View container) {
        bindAndTrack(container);
    }

    @Override
    public String getId() {
        if (!hasNativeAd()) {
            return null;
        }
        // A new random UUID is made on every call, so two calls for the same ad return different
        // ids.
        return UUID.randomUUID().toString();
    }

    @Override
    public String getAdImageUrl() {
        if (!hasNativeAd()) {
            return null;
        }
        return nativeAd.getImageUrl();
    }

    @Override
    public String getAdIconUrl() {
        if (!hasNativeAd()) {
            return null;
        }
        return nativeAd.getIconUrl();
    }

    @Override
    public String getAdCallToAction() {
        if (!hasNativeAd()) {
            return null;
        }
        return nativeAd.getCallToAction();
    }

    @Override
    public String getAdBody() {
        if (!hasNativeAd()) {
            return null;
        }
        return nativeAd.getBody();
    }

    @Override
    public String getAdTitle() {
        if (!hasNativeAd()) {
            return null;
        }
        return nativeAd.getHeadline();
    }

    @Override
    public float getStarRating() {
        if (!hasNativeAd()) {
            return 0f;
        }
        return nativeAd.getStarRating();
    }

    //4: Admob安装类广告, 5: Admob内容类广告, -1: 无广告
    @Override
    public int getAdType() {
        if (hasNativeAd()) {
            if (nativeAd.hasAppInstallAd()) {
                return 4;
            } else {
                // Any wrapper without an install ad counts as a content ad, without checking
                // contentAd.
                return 5;
            }
        }
        return -1;
    }

    @Override
    public String getAdSocialContext() {
        return "admob";
    }

    @Override
    public Object getMediaView() {
        // Both getMediaView and getAdChoicesView return the NativeAdWrapper itself, or null before
        // setNativeAd, not a View.
        return nativeAd;
    }

    @Override
    public Object getAdChoicesView() {
        return nativeAd;
    }

    @Override
    public void registerView(AdCallback adCallback) {

    }

    @Override
    public void unregisterView() {

    }

    @Override
    public void destroy() {

    }
    
    private void bindAndTrack(View container) {
        if (container == null) {
            return;
        }
        
        // Binding needs a wrapper holding either ad, but the show is reported for any non-null
        // container, bound or not.
        if (hasNativeAd() && (nativeAd.appInstallAd != null || nativeAd.contentAd != null)) {
            bindNativeAd(container, nativeAd);
        }
        AdStats.reportShow(context, slotIndex, slotId);
    }
    
    private void bindNativeAd(View container, NativeAdWrapper nativeAd) {
        // An install-ad view is given appInstallAd and a content-ad view is given contentAd, even
        // when that field is null in this wrapper. Any other ViewGroup is searched only through
        // its first child. A plain View, or the null returned by an empty group, ends the search
        // without binding.
        if (container instanceof NativeAppInstallAdView) {
            NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView)container;
            appInstallAdView.setNativeAd(nativeAd.appInstallAd);
        } else if (container instanceof NativeContentAdView) {
            NativeContentAdView contentAdView = (NativeContentAdView)container;
            contentAdView.setNativeAd(nativeAd.contentAd);
        } else if (container instanceof ViewGroup){
            //递归到第一个子View中查找广告容器
            bindNativeAd(((ViewGroup) container).getChildAt(0), nativeAd);
        }
    }
    
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        // Each callback forwards only when a listener is set, so events that arrive before
        // setListener are dropped.
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int error) {
        // The AdMob error code is passed on unchanged.
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (listener != null) {
            listener.onLeftApplication();
        }
    }

    @Override
    public void onAdOpened() {
        // Opening the ad counts as a click for clickListener, which is told before listener.
        if (clickListener != null) {
            clickListener.onAdClicked();
        }
        if (listener != null) {
            listener.onOpened();
        }
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }
    }
}
