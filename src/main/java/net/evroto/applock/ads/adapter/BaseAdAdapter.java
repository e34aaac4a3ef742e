package net.evroto.applock.ads.adapter;

import com.applock.lockitpro.R;

public abstract class BaseAdAdapter implements AdAdapter {

    /**
     * -1 marks an id as unset. mLayoutId must be set before createAdView; the view ids are the
     * ones the MoPub ad layouts use.
     */
    protected int mLayoutId = -1;
    protected int titleResId = R.id.ad_title_text;
    protected int textResId = R.id.ad_subtitle_Text;
    protected int callToActionResId = R.id.calltoaction_text;
    protected int iconResId = R.id.icon_image_native;
    protected int mainImageResId = R.id.ad_cover_image;
    protected int privacyIconResId = R.id.native_ad_choices_image;

    public void setLayoutId(int resId) {
        mLayoutId = resId;
    }
}
