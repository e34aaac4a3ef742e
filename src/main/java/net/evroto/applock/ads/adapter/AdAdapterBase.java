/*
 * Shared base for adapters that fill an AdView2: bindAdView keeps the target both as AdView2 and
 * as View, and subclasses override it to push ad data in before createAdView is called.
 */
package net.evroto.applock.ads.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import net.evroto.applock.ads.AdView2;

public abstract class AdAdapterBase implements AdAdapter {

    protected AdView2 adView;
    protected View mView;

    public void bindAdView(AdView2 adView2) {
        //bind native adView to this
        this.adView = adView2;
        // The cast requires the AdView2 to also be a View, as every BaseAdView is.
        this.mView = (View) adView2;
    }

    protected ImageView createIconImageView(String iconUrl) {
        // A null or empty URL yields null so callers can skip or hide the icon; otherwise Picasso
        // loads the image into the view, which takes its context from the bound ad view, so
        // bindAdView must have run.
        if (TextUtils.isEmpty(iconUrl)) {
            return null;
        }
        ImageView iconImageView = new ImageView(((View) adView).getContext());
        iconImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.get()
                .load(iconUrl)
                .into(iconImageView);
        return iconImageView;
    }
}
