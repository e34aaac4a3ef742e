// Stand-in for Google AdMob: a native ad filled with placeholder content; a click reports to its AdListener.
package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    static final String IMAGE_URL = "android.resource://android/drawable/sym_def_app_icon";

    public static class Image {
        private final Uri uri;

        Image(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    private final String adUnitId;
    private final AdListener listener;

    NativeAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public CharSequence getHeadline() {
        return "AdMob ad " + adUnitId;
    }

    public CharSequence getBody() {
        return "Placeholder native ad";
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public List<Image> getImages() {
        // Each call builds a new one-item list holding a fixed local resource, whereas AdMob
        // returns the images of the loaded ad.
        return Collections.singletonList(new Image(Uri.parse(IMAGE_URL)));
    }

    void performClick() {
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdLeftApplication();
        }
    }
}
