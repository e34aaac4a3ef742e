/*
 * Adapter for Facebook Audience Network native ads: bindAdView fills the text, puts a new
 * AdIconView and MediaView into the ad view's containers and registers the whole ad view for
 * interaction. No wrapper view is made, so createAdView returns the bound ad view itself, or null
 * before binding.
 */
package net.evroto.applock.ads.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import net.evroto.applock.ads.AdView2;
import orca.ads.demo.myadlibrary.internal.ad.appnext.FacebookAdWrapper;

public class FacebookAdAdapter extends AdAdapterBase {

    private FacebookAdWrapper facebookAd;

    public FacebookAdAdapter(FacebookAdWrapper facebookAd) {
        this.facebookAd = facebookAd;
    }

    @Override
    public void bindAdView(AdView2 adView2) {
        super.bindAdView(adView2);
        adView2.setTitle(facebookAd.getTitle());
        adView2.setDescription(facebookAd.getBody());
        adView2.setCall2Action(facebookAd.getCallToAction());

        AdIconView adIconView = new AdIconView(((View) adView2).getContext());
        adView2.setIconView(adIconView);

        MediaView mediaView = new MediaView(((View) adView2).getContext());
        adView2.setMediaView(mediaView);

        NativeAd nativeAd = (NativeAd) facebookAd.getExtras();

        // mView, the bound ad view, is passed as the registered root, with a clickable list that
        // covers it and all its descendants.
        nativeAd.registerViewForInteraction(mView, mediaView, adIconView, adView2.getClickableViews());
    }

    @Override
    public View createAdView(Context context) {
        //直接返回bindAdView的AdView
        return mView;
    }

}
