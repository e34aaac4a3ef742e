// Stand-in for Google AdMob: a content ad (headline, body, images, call to action).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public class NativeContentAd extends NativeAd {
    public NativeContentAd(String adUnitId, AdListener listener) {
        super(adUnitId, listener);
    }
}
