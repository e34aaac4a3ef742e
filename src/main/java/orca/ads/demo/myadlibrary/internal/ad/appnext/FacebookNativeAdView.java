/*
 * Inflates a native ad layout and fills it from an AdData: media or cover image, icon, title,
 * body, call to action, rating, close view and AdChoices view. Colours and the container
 * background come from the ad's AdNode. createView makes a parent if needed, inflates without
 * attaching, then calls initView to find the child views and bindAd to fill them. That order is
 * required, because bindAd and the getters read the view fields that initView sets. An id missing
 * from the layout leaves its field null, and bindAd and the list getters skip null views. After
 * createView, the list getters and the single-view getters hand those views to callers.
 */
package orca.ads.demo.myadlibrary.internal.ad.appnext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import ad.library.res.R;
import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.storage.StringUtil;

public class FacebookNativeAdView {
    private Context context;
    private View adView;

    /**
     * The ad being shown. createView sets it, initView reads it to build the AdChoices view, and
     * bindAd reads it to register the close view.
     */
    private AdData nativeAd;
    @Nullable
    private AdChoicesView adChoicesView;

    private RatingBar ratingBar;
    private RelativeLayout fbIconLayout;
    private TextView titleTextView;
    private ImageView iconImageView;
    private ImageView adIconImageView;
    private ImageView adChoicesImageView;
    private ImageView closeImageView;
    private ImageView coverImageView;
    private ImageView coverNextImageView;

    private MediaView fbMediaView;
    private TextView subtitleTextView;
    private TextView descriptionTextView;
    private View ctaView;
    private View containerView;
    private ImageView ctaMoveImageView;
    private AdIconView iconView;
    @Nullable
    private LinearLayout adChoicesContainer;

    public View createView(Context context, int layoutId, AdData nativeAd, ViewGroup parent) {

        // A null ad returns null before any field is touched.
        if (nativeAd == null) {
            return null;
        }

        this.context = context;
        this.nativeAd = nativeAd;


        LayoutInflater inflater = LayoutInflater.from(context);


        // With no parent, a full-size LinearLayout is made only to supply layout params for
        // inflation. The view is not attached to it, because attachToRoot is false, so the caller
        // must add the returned view itself.
        if (parent == null) {
            parent = new LinearLayout(context);
            parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }

        adView = inflater.inflate(layoutId, parent, false);


        initView(adView);


        bindAd(nativeAd, layoutId, parent);
        return adView;
    }

    public void initView(View view) {
        containerView = view.findViewById(R.id.rl_view_container);

        iconImageView = view.findViewById(R.id.icon_image_native);
        adIconImageView = view.findViewById(R.id.ad_icon_image);
        adChoicesImageView = view.findViewById(R.id.native_ad_choices_image);

        coverImageView = view.findViewById(R.id.ad_cover_image);
        fbMediaView = view.findViewById(R.id.ad_fb_cover_image);

        closeImageView = view.findViewById(R.id.close_image);
        titleTextView = view.findViewById(R.id.ad_title_text);
        subtitleTextView = view.findViewById(R.id.ad_subtitle_Text);

        descriptionTextView = view.findViewById(R.id.ad_description_Text);
        ctaView = view.findViewById(R.id.calltoaction_text);

        ratingBar = view.findViewById(R.id.ad_ratingbar);
        fbIconLayout = view.findViewById(R.id.rl_baidu_fb_icon);

        coverNextImageView = view.findViewById(R.id.ad_cover_image_next);

        ctaMoveImageView = view.findViewById(R.id.call_to_action_move_view);

        iconView = view.findViewById(R.id.native_ad_icon);

        adChoicesContainer = view.findViewById(R.id.ad_choices_container);


        // adChoicesView is kept in a field. The AdChoices view is therefore built from the ad's
        // extras, and put at index 0 of its container, only on the first initView call of an
        // instance that finds a container. Later calls keep the one built earlier.
        if (adChoicesView == null) {

            if (adChoicesContainer != null) {
                NativeAd ad = (NativeAd) nativeAd.getExtras();
                adChoicesView = new AdChoicesView(context, ad, true);
                adChoicesContainer.addView(adChoicesView, 0);

            }
        }

    }

    public void bindAd(AdData nativeAd, int layoutId, ViewGroup parent) {
        if (nativeAd == null) {
            return;
        }


        NativeAd fbNativeAd = null;

        if (nativeAd.getExtras() instanceof NativeAd) {
            fbNativeAd = (NativeAd) nativeAd.getExtras();
        }

        // When the layout has a Facebook MediaView, it is shown and the plain cover image is
        // hidden. Only layouts without a MediaView load a cover picture with Glide.
        if (fbMediaView != null) {

            fbMediaView.setVisibility(View.VISIBLE);

            if(coverImageView!=null){
                coverImageView.setVisibility(View.GONE);
            }



        } else if (coverImageView != null) {

            // Uses getCoverImageUrl() when it is not blank, and otherwise the icon URL.
            String coverUrl = StringUtil.isBlank(nativeAd.getCoverImageUrl())
                    ? nativeAd.getIconImageUrl() : nativeAd.getCoverImageUrl();


            // Glide shows ad_cover_back_new until the chosen URL has loaded.
            coverImageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(coverUrl).placeholder(R.drawable.ad_cover_back_new).into(coverImageView);
        }

        // The AdNode colour fields hold colour resource ids, resolved through
        // getResources().getColor. A value of 0 means no colour was set, and the view keeps its
        // layout colour.
        if (nativeAd.adNode.titleColor != 0) {
            if (titleTextView != null && containerView != null) {

                if (nativeAd != null && nativeAd.adNode != null) {
                    titleTextView.setTextColor(context.getResources().getColor(nativeAd.adNode.titleColor));
                }

            }
        }

        if (nativeAd.adNode.subTitleColor != 0) {
            if (subtitleTextView != null && containerView != null) {

                if (nativeAd != null && nativeAd.adNode != null) {
                    subtitleTextView.setTextColor(context.getResources().getColor(nativeAd.adNode.subTitleColor));
                }

            }
        }

        // When the container exists, its background is always set: transparent if
        // adNode.transparent is true, and white otherwise.
        if (containerView != null) {
            if (nativeAd.adNode.transparent) {
                containerView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                containerView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }


        if (titleTextView != null) {
            titleTextView.setText(nativeAd.getTitle());
        }

        // The subtitle view shows the ad's body text from getBody().
        if (subtitleTextView != null) {
            subtitleTextView.setText(nativeAd.getBody());
        }


        // The text, text colour and background resource are applied only when the call-to-action
        // view is a TextView. A buttonColor or ctaBackground of 0 leaves that property as the
        // layout set it.
        if (ctaView != null && ctaView instanceof TextView) {
            ((TextView) ctaView).setText(nativeAd.getCallToAction());
            if (containerView != null) {
                if (nativeAd != null && nativeAd.adNode != null) {
                    if (nativeAd.adNode.buttonColor != 0) {
                        ((TextView) ctaView).setTextColor(context.getResources().getColor(nativeAd.adNode.buttonColor));
                    }

                    if (nativeAd.adNode.ctaBackground != 0) {
                        ctaView.setBackgroundResource(nativeAd.adNode.ctaBackground);
                    }
                }

            }

        }

        if (ratingBar != null) {
            final float ratingStar = (float) nativeAd.getStarRating();
            ratingBar.setRating(ratingStar);
            // A RatingBar's progress drawable has layers for background (0), secondary progress
            // (1) and progress (2). Layer 2 gets one tint and layers 0 and 1 share another, so the
            // filled part of the rating stands out.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.parseColor("#FFD738"),
                    PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.parseColor("#B7B7B7"),
                    PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(Color.parseColor("#B7B7B7"),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // The close view's behaviour comes from the ad's registerCloseView. In DuNativeAdWrapper, this
        // installs a click listener that cancels the ad.
        if (closeImageView != null) {
            this.nativeAd.registerCloseView(context, closeImageView);

        }

        // The icon is loaded with Glide from getIconImageUrl. This happens even when the cover
        // fell back to that same URL.
        if (iconImageView != null) {
            Glide.with(context).load(nativeAd.getIconImageUrl()).placeholder(R.drawable.ad_cover_back_new).into(iconImageView);
            iconImageView.setVisibility(View.VISIBLE);
        }


        if (adChoicesImageView != null) {
            // For any ad type other than 9, the AdChoices image is registered through
            // registerViewForInteraction and loaded from getAdChoicesUrl. For type 9 it is left as
            // the layout defines it.
            if (nativeAd.getAdType() != 9) {
                nativeAd.registerViewForInteraction(context, adChoicesImageView);
                Glide.with(context).load(nativeAd.getAdChoicesUrl()).placeholder(R.drawable.ad_cover_back_new).into(adChoicesImageView);

            }

        }

    }

    /**
     * Collects the views found by initView in a fixed order and skips absent ones. A new list is
     * built on each call, and it is empty if createView has not run.
     */
    public List<View> getClickableViews() {
        List<View> clickableViews = new ArrayList<>();
        if (iconView != null) {
            clickableViews.add(iconView);

        }

        if (iconImageView != null) {
            clickableViews.add(iconImageView);

        }

        if (adIconImageView != null) {
            clickableViews.add(adIconImageView);

        }

        if (adChoicesImageView != null) {
            clickableViews.add(adChoicesImageView);

        }

        if (fbMediaView != null) {
            clickableViews.add(fbMediaView);
        }

        if (titleTextView != null) {
            clickableViews.add(titleTextView);
        }

        if (subtitleTextView != null) {
            clickableViews.add(subtitleTextView);
        }

        if (descriptionTextView != null) {
            clickableViews.add(descriptionTextView);
        }

        if (ctaView != null) {
            clickableViews.add(ctaView);
        }

        if (ratingBar != null) {
            clickableViews.add(ratingBar);
        }

        return clickableViews;
    }

    /**
     * Returns the same views in the same order as getClickableViews, but with containerView first
     * when it is present.
     */
    public List<View> getViewsForInteraction() {
        List<View> clickableViews = new ArrayList<>();
        if (containerView != null) {
            clickableViews.add(containerView);
        }

        if (iconView != null) {
            clickableViews.add(iconView);

        }

        if (iconImageView != null) {
            clickableViews.add(iconImageView);

        }

        if (adIconImageView != null) {
            clickableViews.add(adIconImageView);

        }

        if (adChoicesImageView != null) {
            clickableViews.add(adChoicesImageView);

        }

        if (fbMediaView != null) {
            clickableViews.add(fbMediaView);
        }

        if (titleTextView != null) {
            clickableViews.add(titleTextView);
        }

        if (subtitleTextView != null) {
            clickableViews.add(subtitleTextView);
        }

        if (descriptionTextView != null) {
            clickableViews.add(descriptionTextView);
        }

        if (ctaView != null) {
            clickableViews.add(ctaView);
        }

        if (ratingBar != null) {
            clickableViews.add(ratingBar);
        }

        return clickableViews;
    }

    /**
     * Returns ctaView as it is. That is null when the layout has no calltoaction_text view or
     * before createView runs.
     */
    public View getCallToActionView() {
        if (ctaView != null) {
            return ctaView;

        } else {
            return null;
        }
    }

    /**
     * Returns the Facebook MediaView found by initView, or null.
     */
    public MediaView getMediaView() {
        if (fbMediaView != null) {
            return fbMediaView;

        } else {
            return null;
        }
    }

    /**
     * Returns the AdIconView found by initView, or null.
     */
    public AdIconView getIconView() {
        if (iconView != null) {
            return iconView;

        } else {
            return null;
        }
    }

}
