/*
 * Coordinates an offer-wall screen: it requests a paged list of download ads through
 * DownloadAdsManager and, when a positive native placement id is given, one extra native ad
 * through NativeAd2, then pushes results and outcomes to OfferWallView. The two listeners and the
 * handler share the flags loading, dlError, nativeError and nativeNeedFill, and each outcome
 * clears the pending timeout before it reports. Every report carries the time elapsed since
 * requestStartTime. Callers construct the presenter, call load() for the first page, call loadAds
 * with a larger type for more pages, and call destroy() at the end.
 */
package com.duapps.ad.offerwall;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.duapps.ad.AdError;
import com.duapps.ad.AdLoadListener;
import com.duapps.ad.NativeAd2;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.DeviceInfo;
import com.duapps.ad.entity.nativead.NativeAd;
import com.duapps.ad.internal.util.AppUtils;
import com.duapps.ad.offerwall.download.DownloadAdsListener;
import com.duapps.ad.offerwall.download.DownloadAdsManager;
import com.duapps.ad.offerwall.ui.OfferWallView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback of its own handler, so timeout and no-network messages arrive in
 * handleMessage.
 */
public class OfferWallPresenter implements Handler.Callback {

    private static final String TAG = "OfferWallPresenter2";
    private static final int MSG_DATA_TIME_OUT = 1;
    private static final int MSG_NO_NETWORK = 2;
    
    /**
     * Set by markLoading and cleared by success, error or timeout; while true, loadAds starts
     * nothing new.
     */
    private boolean loading;
    public int loadType;

    private Context context;
    private OfferWallView view;


    /**
     * A native failure is reported (code 3) only when the list has already failed; otherwise the
     * list outcome decides what the view hears.
     */
    private AdLoadListener nativeAdListener = new AdLoadListener() {
        @Override
        public void onError(NativeAd2 ad, AdError error) {
            AdLog.d(TAG, "offerwall native ad onError ErrorCode : " + error.getErrorCode() + ", ErrorMessage : " + error.getErrorMessage());
            nativeError = true;
            if (dlError) {
                handler.removeMessages(MSG_DATA_TIME_OUT);
                loading = false;
                reportError(3);
            }
        }

        @Override
        public void onAdLoaded(NativeAd2 ad) {
            nativeAd = ad.getAd();
            AdLog.d(TAG, "offerwall native ad onAdLoaded isLoading : " + loading + ", isDLError : " + dlError + ", getAdSource : " + nativeAd.getAdSocialContext());
            // With no request pending, the list has already settled, so the ad is only shown; no
            // status is reported.
            if (!loading) {
                showNativeAd(nativeAd);
            } else if (dlError) {
                handler.removeMessages(MSG_DATA_TIME_OUT);
                loading = false;
                showNativeAd(nativeAd);
                long duration = System.currentTimeMillis() - requestStartTime;
                view.reportStatus(5, duration);
            }
        }

        @Override
        public void onClick(NativeAd2 ad) {
            AdLog.d(TAG, "offerwall native ad onClick.");
        }
    };
    private DownloadAdsManager downloadAdsManager;
    private NativeAd2 nativeAdLoader;
    private DownloadAdsListener adsListener = new DownloadAdsListener() {

        @Override
        public void onAdsError() {
            AdLog.d(TAG, "offerwall adlist onAdsError isNativeError : " + nativeError + ", isNativeNeedFill : " + nativeNeedFill);
            dlError = true;
            // Error 4 is reported when the native ad has already failed or no native slot is
            // waiting to be filled.
            if (nativeError || !nativeNeedFill) {
                handler.removeMessages(MSG_DATA_TIME_OUT);
                loading = false;
                reportError(4);
            }

            // A native ad already received but not yet shown ends the request instead, with status
            // 6.
            if (nativeNeedFill && nativeAd != null) {
                handler.removeMessages(MSG_DATA_TIME_OUT);
                loading = false;
                showNativeAd(nativeAd);
                long duration = System.currentTimeMillis() - requestStartTime;
                view.reportStatus(6, duration);
            }
        }

        @Override
        public void onAdsArrival() {
            AdLog.d(TAG, "offerwall adlist onAdsArrival mDLAdsManager.getValidCount() : " + downloadAdsManager.getValidCount());

            handler.removeMessages(MSG_DATA_TIME_OUT);
            loading = false;
            // The count excludes ads whose packages are now installed, so an all-installed page
            // shows no list but still reports success.
            if (downloadAdsManager.getValidCount() > 0) {
                hasCachedAds = true;
                List<NativeAd> validAds = downloadAdsManager.collectAds();
                showAds(validAds);
            }
            // Also fills a native slot that is still waiting; showNativeAd does nothing for a null
            // ad or a filled slot.
            showNativeAd(nativeAd);
            notifyLoaded();
        }
    };
    /**
     * Reset by every loadAds call, including those that return early for lack of network.
     */
    private long requestStartTime;
    private boolean hasCachedAds;
    private int position;
    private boolean nativeError;
    private boolean dlError;
    private NativeAd nativeAd;
    /**
     * True only when a native placement exists and its slot has not been filled; showNativeAd
     * clears it and nothing sets it back.
     */
    private boolean nativeNeedFill;
    private Handler handler;
    private int nativePlacementId;
    private boolean visible = true;

    public OfferWallPresenter(int position, OfferWallView view, Context context) {
        // An id of -1 fails the positive check in the other constructor, so no native loader is
        // created.
        this(position, -1, view, context);
    }

    public OfferWallPresenter(int position, int nativePlacementId, OfferWallView view, Context context) {
        this.position = position;
        this.nativePlacementId = nativePlacementId;
        this.context = context;
        this.view = view;
        handler = new Handler(this);
        // For ids of zero or below, nativeAdLoader stays null and nativeNeedFill false, which
        // keeps every native path idle.
        if (this.nativePlacementId > 0) {
            nativeNeedFill = true;
            List<String> adSources = new ArrayList<String>(1);
            adSources.add(DeviceInfo.getInstance(context.getApplicationContext()).getNativeAdSource(this.nativePlacementId));
            nativeAdLoader = new NativeAd2(context, this.nativePlacementId, adSources, 1, "offerwall");
            nativeAdLoader.setListener(nativeAdListener);
        }
    }

    /**
     * Sets visibility, requests the first list page and, if a native slot is configured, starts
     * the native request as well.
     */
    public void load() {
        visible = true;
        view.onStartLoad(visible);
        loadAds(1);
        if (nativeNeedFill) {
            // Cleared before the request so that a failure from an earlier load does not count
            // against this one.
            nativeError = false;
            nativeAdLoader.load();
            handler.removeMessages(MSG_DATA_TIME_OUT);
            // Re-arming here replaces the timer set in loadAds, so the 10 s deadline counts from
            // the native request. With no list request pending there is nothing to time out.
            if (loading) {
                handler.sendEmptyMessageDelayed(MSG_DATA_TIME_OUT, 10 * 1000);
            }
        }
    }

    /**
     * Type 1 requests the first page and larger types request further pages. Example: after a page
     * where hasMorePages is false, loadAds(2) only calls onNoMoreData, while loadAds(1) still
     * polls.
     */
    public void loadAds(int loadType) {
        requestStartTime = System.currentTimeMillis();
        // without network the failure is reported through the handler
        if (!AppUtils.isNetworkAvailable(context.getApplicationContext())) {
            // The no-network error (code 1) arrives about one second later through handleMessage;
            // loading is left untouched.
            handler.sendEmptyMessageDelayed(MSG_NO_NETWORK, 1000);
            return;
        }
        // Placed after the network check, so each call made without network posts its own error
        // even while a load is pending.
        if (loading) return;
        if (null == downloadAdsManager) {
            downloadAdsManager = new DownloadAdsManager(position, context, adsListener);
        }
        if (!downloadAdsManager.hasMorePages() && loadType > 1) {
            // no further page to load
            notifyEmpty();
        } else {
            if (hasCachedAds && hasValidAds()) {
                // ads from an earlier request are still available
                List<NativeAd> validAds = downloadAdsManager.collectAds();
                showAds(validAds);
            } else {
                view.onStartLoad(visible);
                markLoading();
                this.loadType = loadType;
                // If the manager is already polling, the presenter marks itself loading but
                // neither issues a new request nor re-arms the timer, relying on that poll's
                // callbacks.
                if (!downloadAdsManager.isLoading()) {
                    // Cleared before each new poll so onAdsError and onAdLoaded see only this
                    // request's failure.
                    dlError = false;
                    downloadAdsManager.loadPage(loadType);
                    handler.removeMessages(MSG_DATA_TIME_OUT);
                    handler.sendEmptyMessageDelayed(MSG_DATA_TIME_OUT, 10 * 1000);
                }
            }
        }
    }

    public void hide() {
        visible = false;
    }

    private void markLoading() {
        loading = true;
    }

    private boolean hasValidAds() {
        return downloadAdsManager.getValidCount() > 0;
    }

    private void notifyEmpty() {
        view.onNoMoreData();
    }

    private void notifyLoaded() {
        long duration = System.currentTimeMillis() - requestStartTime;
        view.onLoadSuccess(visible, duration);
    }

    private void reportError(int errorCode) {
        long duration = System.currentTimeMillis() - requestStartTime;
        view.onLoadError(visible, errorCode, duration);
    }

    /**
     * Only an ad whose social-context tag is "fb" is shown, and at most once per presenter because
     * nativeNeedFill is cleared here.
     */
    private void showNativeAd(NativeAd ad) {
        if (isFacebookAd(ad) && nativeNeedFill) {
            nativeNeedFill = false;
            handler.removeMessages(MSG_DATA_TIME_OUT);
            List<NativeAd> list = new ArrayList<NativeAd>();
            list.add(ad);
            view.showNativeAds(list);
        }
    }

    private boolean isFacebookAd(NativeAd ad) {
        return ad != null && TextUtils.equals("fb", ad.getAdSocialContext());
    }

    private void showAds(List<NativeAd> validAds) {
        hasCachedAds = false;
        view.showDownloadAds(validAds);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Timeout ends the request with code 2; a late list or native callback can still show ads
        // afterwards.
        if (msg.what == MSG_DATA_TIME_OUT) {
            loading = false;
            reportError(2);
            AdLog.d(TAG, "Poll data timeout.");
        } else if (msg.what == MSG_NO_NETWORK) {
            reportError(1);
        }
        return false;
    }

    /**
     * Releasing the manager drops its listener, and removing both message types keeps the handler
     * from reporting after teardown.
     */
    public void destroy() {
        if (null != downloadAdsManager) {
            downloadAdsManager.release();
        }
        if (null != nativeAdLoader) {
            nativeAdLoader.destroy();
        }
        handler.removeMessages(MSG_DATA_TIME_OUT);
        handler.removeMessages(MSG_NO_NETWORK);
    }
}
