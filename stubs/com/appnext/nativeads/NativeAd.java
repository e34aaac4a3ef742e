// Stand-in for the Appnext SDK: a native ad filled with placeholder content; reports load, impression and clicks.
package com.appnext.nativeads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextError;

import java.util.List;

public class NativeAd {
    private static final String IMAGE_URL = "android.resource://android/drawable/sym_def_app_icon";
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads on the main thread; an empty placement id fails. */
    public void loadAd(NativeAdRequest request) {
        // Unlike the Appnext SDK, no network request is made: success depends only on a non-empty
        // placement id.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAd.this, new AppnextError("No Ads"));
                    return;
                }
                loaded = true;
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public String getAdTitle() {
        return loaded ? "Appnext ad " + placementId : null;
    }

    public String getAdDescription() {
        return loaded ? "Placeholder native ad" : null;
    }

    public String getIconURL() {
        return loaded ? IMAGE_URL : null;
    }

    public String getWideImageURL() {
        return loaded ? IMAGE_URL : null;
    }

    /**
     * Unlike the SDK, nothing is downloaded; the URL is set straight on the view.
     */
    public void downloadAndDisplayImage(ImageView view, String url) {
        if (view != null && url != null) {
            view.setImageURI(Uri.parse(url));
        }
    }

    public void setMediaView(MediaView view) {
        if (view != null && loaded) {
            view.setImageURI(Uri.parse(IMAGE_URL));
        }
    }

    public void registerClickableViews(List<View> views) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
    }

    /** Attaching the ad to its view counts an impression. */
    public void setNativeAdView(NativeAdView view) {
        if (view != null && loaded && listener != null) {
            listener.adImpression(this);
        }
    }
}
