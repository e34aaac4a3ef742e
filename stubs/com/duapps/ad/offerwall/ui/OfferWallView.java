// Stand-in for the DU ad platform's offer-wall page view, driven by OfferWallPresenter.
package com.duapps.ad.offerwall.ui;

import com.duapps.ad.entity.nativead.NativeAd;

import java.util.List;

public interface OfferWallView {
    void onStartLoad(boolean visible);

    void reportStatus(int status, long duration);

    void onNoMoreData();

    void onLoadSuccess(boolean visible, long duration);

    void onLoadError(boolean visible, int code, long duration);

    void showNativeAds(List<NativeAd> ads);

    void showDownloadAds(List<NativeAd> ads);
}
