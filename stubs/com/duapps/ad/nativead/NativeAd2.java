// Stand-in for the DU ad platform's native ad interface (entity.strategy.NativeAd).
package com.duapps.ad.nativead;

import android.view.View;

import com.duapps.ad.AdCallback;
import com.duapps.ad.entity.nativead.NativeAd;

public interface NativeAd2 extends NativeAd {
    String getId();

    int getAdType();

    String getAdCallToAction();

    String getAdTitle();

    String getAdBody();

    String getAdIconUrl();

    String getAdImageUrl();

    float getStarRating();

    void registerView(AdCallback callback);

    void unregisterView();

    void attachView(View view);

    Object getMediaView();

    void destroy();
}
