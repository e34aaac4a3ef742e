/*
 * Adapter for AdMob native content ads: bindAdView fills the ad view, wraps it in a
 * NativeContentAdView that is told which views are the headline and call-to-action, and
 * createAdView returns that wrapper, or null before binding.
 */
package net.evroto.applock.ads.adapter;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import net.evroto.applock.ads.AdView2;
import orca.ads.demo.myadlibrary.internal.ad.appnext.ContentAdWrapper;

public class ContentAdAdapter extends AdAdapterBase {

    private ContentAdWrapper contentAd;

    public ContentAdAdapter(ContentAdWrapper contentAd) {
        this.contentAd = contentAd;
    }

    @Override
    public void bindAdView(AdView2 adView2) {
        super.bindAdView(adView2);
        NativeContentAd nativeAd = contentAd.getNativeContentAd();
        adView2.setTitle(contentAd.getTitle());
        adView2.setDescription(contentAd.getBody());
        // A missing icon URL gives a null view, which hides the icon container; the cover image is
        // loaded the same way into the media slot.
        adView2.setIconView(createIconImageView(contentAd.getIconImageUrl()));
        adView2.setMediaView(createIconImageView(contentAd.getCoverImageUrl()));
        adView2.setCall2Action(contentAd.getCallToAction());

        nativeContentAdView = new NativeContentAdView(((View) adView2).getContext());
        // Both views come from the bound ad view's layout by id, so they are null if that layout
        // lacks those ids.
        nativeContentAdView.setHeadlineView(adView.getTitleView());
        nativeContentAdView.setCallToActionView(adView.getCall2ActionView());
        nativeContentAdView.addView(((View) adView));

        nativeContentAdView.setNativeAd(nativeAd);
    }

    private NativeContentAdView  nativeContentAdView;

    @Override
    public View createAdView(Context context) {
        return nativeContentAdView;
    }

}
