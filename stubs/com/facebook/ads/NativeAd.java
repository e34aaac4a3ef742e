// Stand-in for the Facebook Audience Network SDK: a native ad filled with placeholder content.
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private static final String ICON_URL = "android.resource://android/drawable/sym_def_app_icon";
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

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdHeadline() {
        return loaded ? "Facebook ad " + placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "Placeholder native ad" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    public String getAdvertiserName() {
        return loaded ? "Advertiser" : null;
    }

    /** Fills the icon and media views, reports the impression, and reports clicks on the given views. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        if (!loaded) {
            return;
        }
        if (iconView != null) {
            iconView.setImageURI(Uri.parse(ICON_URL));
        }
        if (mediaView != null) {
            mediaView.setImageURI(Uri.parse(ICON_URL));
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View v : clickableViews) {
            v.setOnClickListener(click);
        }
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    @Override
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
