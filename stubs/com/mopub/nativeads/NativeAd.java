// Stand-in for the MoPub native SDK: a native ad filled with placeholder content that reports impressions and clicks.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    static final String IMAGE_URL = "android.resource://android/drawable/sym_def_app_icon";
    private final String adUnitId;
    private MoPubNativeEventListener listener;

    public NativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.listener = listener;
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

    void recordImpression(View view) {
        if (listener != null) {
            listener.onImpression(view);
        }
    }

    void handleClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
