// Stand-in for the Appnext SDK: a banner showing a placeholder ad; reports load, impression and clicks.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private BannerSize size;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize size) {
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /** Fills the banner on the main thread; an empty placement id fails. */
    public void loadAd(BannerAdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onError(new AppnextError("No Ads"));
                    }
                    return;
                }
                // Unlike the Appnext SDK, which fetches a creative over the network, this stub
                // builds a local TextView labelled with the placement id and ignores the request's
                // options.
                TextView ad = new TextView(getContext());
                ad.setText("Appnext ad " + placementId + "\nPlaceholder banner - Install");
                ad.setGravity(Gravity.CENTER);
                ad.setMinHeight(size == BannerSize.MEDIUM_RECTANGLE ? 250 : 50);
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }
                });
                removeAllViews();
                addView(ad);
                if (listener != null) {
                    listener.onAdLoaded(placementId);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0 && listener != null) {
            listener.adImpression();
        }
    }
}
