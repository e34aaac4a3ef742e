/*
 * Inflates a layout for an Appnext NativeAd and hands its child views to the ad. createView makes
 * a parent if none is given, inflates the layout, then calls initView to look up views by id and
 * bindData to fill them and register them with the ad. initView must run before bindData, since
 * bindData reads the view fields initView sets.
 */
package orca.ads.demo.myadlibrary.internal.ad.appnext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;

import ad.library.res.R;

public class AppnextNativeAdView {

    private Context context;
    private View adView;
    private NativeAd nativeAd;

    private ImageView imageView;
    private TextView titleView;
    private TextView descriptionView;
    private MediaView mediaView;
    private NativeAdView nativeAdView;
    private Button installButton;
    private ArrayList<View> clickableViews;

    public View createView(Context context, int layoutId, NativeAd nativeAd, ViewGroup parent) {

        // A null ad yields a null view and leaves every field as it was.
        if (nativeAd == null) {
            return null;
        }

        this.context = context;
        this.nativeAd = nativeAd;

        LayoutInflater inflater = LayoutInflater.from(context);

        // With no parent, a full-size LinearLayout is made only so the inflater can build the
        // root's layout params. The inflated view is never attached to it, because inflate is
        // called with attachToRoot false.
        if (parent == null) {
            parent = new LinearLayout(context);
            parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        adView = inflater.inflate(layoutId, parent, false);

        initView(adView);

        bindData(nativeAd, layoutId, parent);
        return adView;
    }

    public void initView(View view) {
        nativeAdView = view.findViewById(R.id.na_view);
        imageView = view.findViewById(R.id.na_icon);
        titleView = view.findViewById(R.id.na_title);
        mediaView = view.findViewById(R.id.na_media);
        installButton = view.findViewById(R.id.install);
        descriptionView = view.findViewById(R.id.description);


        // These two views are what bindData registers as clickable. A new list is built on each
        // initView call.
        clickableViews = new ArrayList<>();
        clickableViews.add(installButton);
        clickableViews.add(mediaView);

    }

    public void bindData(NativeAd ad, int layoutId, ViewGroup parent) {
        if (ad == null) {
            return;
        }

        // Loading the icon is left to the ad itself, which downloads its icon URL into imageView.
        ad.downloadAndDisplayImage(imageView, ad.getIconURL());

        if (titleView != null) {
            titleView.setText(ad.getAdTitle());
        }

        ad.setMediaView(mediaView);

        if (descriptionView != null) {
            descriptionView.setText(ad.getAdDescription());
        }

        if (clickableViews != null) {
            ad.registerClickableViews(clickableViews);
        }

        ad.setNativeAdView(nativeAdView);
    }

}
