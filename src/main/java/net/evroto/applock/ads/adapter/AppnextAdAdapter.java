/*
 * Adapter for Appnext native ads: bindAdView wraps the ad view in an Appnext NativeAdView, fills
 * it from the wrapper, attaches a MediaView and registers clicks, and createAdView then hands back
 * that wrapper. createAdView ignores its context and returns null if bindAdView has not run.
 */
package net.evroto.applock.ads.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import net.evroto.applock.ads.AdView2;
import orca.ads.demo.myadlibrary.internal.ad.appnext.NativeAdWrapper;

public class AppnextAdAdapter extends AdAdapterBase {

    private NativeAdWrapper appnextAd;

    public AppnextAdAdapter(NativeAdWrapper appnextAd) {
        this.appnextAd = appnextAd;
    }

    @Override
    public void bindAdView(AdView2 adView2) {
        super.bindAdView(adView2);
        nativeAdView = new NativeAdView(((View) adView2).getContext());
        nativeAdView.addView((View) adView2);

        adView2.setTitle(appnextAd.getTitle());
        adView2.setDescription(appnextAd.getBody());

        adView2.setCall2Action(appnextAd.getCallToAction());

        // The icon is set only when an icon URL exists, so setIconView is never called with null
        // here.
        ImageView iconImageView = createIconImageView(appnextAd.getIconImageUrl());
        if (iconImageView != null) {
            adView2.setIconView(iconImageView);
        }

        MediaView mediaView = new MediaView(((View) adView2).getContext());
        NativeAd nativeAd = (NativeAd) appnextAd.getExtras();
        // The MediaView goes to both the layout and the SDK; where the media id is -1 it stays out
        // of the layout but is still registered.
        adView2.setMediaView(mediaView);
        nativeAd.setMediaView(mediaView);

        List<View> clickableViews = new ArrayList<>();
        // The media view heads the list, followed by every view under and including the ad view.
        clickableViews.add(mediaView);
        clickableViews.addAll(adView2.getClickableViews());
        nativeAd.registerClickableViews(clickableViews);

        nativeAd.setNativeAdView(nativeAdView);
    }

    private NativeAdView nativeAdView;

    @Override
    public View createAdView(Context context) {
        return nativeAdView;
    }
}
