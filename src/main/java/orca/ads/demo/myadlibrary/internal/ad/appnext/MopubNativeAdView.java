/*
 * Builds a MoPub native ad view. Fixed ids in the given layout are mapped to the ad's main image,
 * icon, title, text, call to action and privacy icon, and AdapterHelper renders the ad into a view
 * under parent. A null ad returns null.
 */
package orca.ads.demo.myadlibrary.internal.ad.appnext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;

import ad.library.res.R;

public class MopubNativeAdView {

    private Context mContext;
    private ViewBinder viewBinder;

    public View createView(Context context, int layoutId, com.mopub.nativeads.NativeAd nativeAd, ViewGroup parent) {


        if (nativeAd == null) {
            return null;
        }
        mContext = context;

        viewBinder = new ViewBinder.Builder(layoutId)
                .mainImageId(R.id.ad_cover_image)
                .iconImageId(R.id.icon_image_native)
                .titleId(R.id.ad_title_text)
                .textId(R.id.ad_subtitle_Text)
                .callToActionId(R.id.calltoaction_text)
                .privacyInformationIconImageId(R.id.native_ad_choices_image)
                .build();


        // The null first argument means no existing view is offered for reuse.
        AdapterHelper helper = new AdapterHelper(mContext, 0, 2);
        View adView = helper.getAdView(null, parent, nativeAd, viewBinder);

        return adView;

    }

}
