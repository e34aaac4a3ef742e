// Stand-in for the MoPub native SDK: a native ad filled with placeholder content.
package com.mopub.nativeads;

import android.content.Context;

public class NativeAd {
    static final String IMAGE_URL = "android.resource://android/drawable/sym_def_app_icon";
    private final String adUnitId;

    public NativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return "MoPub ad " + adUnitId;
    }

    public String getText() {
        return "Placeholder native ad";
    }

    public String getCallToAction() {
        return "Install";
    }
}
