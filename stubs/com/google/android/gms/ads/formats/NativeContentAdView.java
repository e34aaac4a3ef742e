// Stand-in for Google AdMob: the frame a content ad is shown in; clicks on its asset views report to the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    private View headlineView;
    private View callToActionView;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(final NativeAd ad) {
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.performClick();
            }
        };
        setOnClickListener(click);
        if (headlineView != null) {
            headlineView.setOnClickListener(click);
        }
        if (callToActionView != null) {
            callToActionView.setOnClickListener(click);
        }
    }
}
