// Stand-in for the DU ad platform's offer-wall list callback.
package com.duapps.ad.offerwall.download;

public interface DownloadAdsListener {
    void onAdsError();

    void onAdsArrival();
}
