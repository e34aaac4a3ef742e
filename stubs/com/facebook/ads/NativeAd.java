// Stand-in for the Facebook Audience Network SDK: a native ad filled with placeholder content.
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.List;

public class NativeAd {
    private static final String ICON_URL = "android.resource://android/drawable/sym_def_app_icon";
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getAdHeadline() {
        return "Facebook ad " + placementId;
    }

    public String getAdBodyText() {
        return "Placeholder native ad";
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    /** Fills the icon and media views. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        // Unlike the Facebook SDK, this stub ignores view and clickableViews, so it sets up no
        // click handling or impression logging.
        if (iconView != null) {
            iconView.setImageURI(Uri.parse(ICON_URL));
        }
        if (mediaView != null) {
            mediaView.setImageURI(Uri.parse(ICON_URL));
        }
    }
}
