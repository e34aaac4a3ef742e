/*
 * Adapter for MoPub native ads that fills no AdView2: createAdView lets AdapterHelper inflate
 * mLayoutId and bind the ad's assets to the ids inherited from BaseAdAdapter, so setLayoutId must
 * be called first.
 */
package net.evroto.applock.ads.adapter;

import android.content.Context;
import android.view.View;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;

import orca.ads.demo.myadlibrary.internal.ad.appnext.MopubAdWrapper;

public class MopubAdAdapter extends BaseAdAdapter {

    private MopubAdWrapper mopubAd;

    public MopubAdAdapter(MopubAdWrapper mopubAd) {
        this.mopubAd = mopubAd;
    }

    @Override
    public View createAdView(Context context) {
        ViewBinder.Builder builder = new ViewBinder.Builder(mLayoutId);
        // An id of -1 leaves that asset unbound; the inherited defaults are all real ids, so each
        // asset is bound unless a field is changed.
        if (titleResId != -1) {
            builder.titleId(titleResId);
        }
        if (textResId != -1) {
            builder.textId(textResId);
        }
        if (iconResId != -1) {
            builder.iconImageId(iconResId);
        }
        if (mainImageResId != -1) {
            builder.mainImageId(mainImageResId);
        }
        if (callToActionResId != -1) {
            builder.callToActionId(callToActionResId);
        }
        if (privacyIconResId != -1) {
            builder.privacyInformationIconImageId(privacyIconResId);
        }
        ViewBinder viewBinder = builder.build();
        // getExtras must hold a MoPub NativeAd for this cast to succeed.
        NativeAd nativeAd = (NativeAd) mopubAd.getExtras();
        AdapterHelper adapterHelper = new AdapterHelper(context, 0, 2);
        return adapterHelper.getAdView(null, null, nativeAd, viewBinder);
    }
}
