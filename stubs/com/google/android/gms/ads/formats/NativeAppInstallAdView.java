// Stand-in for Google AdMob: the frame an app-install ad is shown in; a click reports to the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setNativeAd(final NativeAd ad) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.performClick();
            }
        });
    }
}
