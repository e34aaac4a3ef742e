// Stand-in for the DU ad platform's native ad listener (DuAdListener).
package com.duapps.ad;

public interface AdLoadListener {
    void onError(NativeAd2 ad, AdError error);

    void onAdLoaded(NativeAd2 ad);

    void onClick(NativeAd2 ad);
}
