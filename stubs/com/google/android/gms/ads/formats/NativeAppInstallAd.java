// Stand-in for Google AdMob: an app-install ad (content ad plus icon and star rating).
package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

public class NativeAppInstallAd extends NativeAd {
    public NativeAppInstallAd(String adUnitId, AdListener listener) {
        super(adUnitId, listener);
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image(Uri.parse(IMAGE_URL));
    }

    /**
     * Always 4.0 here, while the SDK may return null.
     */
    public Double getStarRating() {
        return 4.0;
    }
}
