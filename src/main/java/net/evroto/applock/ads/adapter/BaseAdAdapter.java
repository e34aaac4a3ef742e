package net.evroto.applock.ads.adapter;

public abstract class BaseAdAdapter implements AdAdapter {

    /**
     * -1 marks an id as unset. mLayoutId must be set before createAdView.
     */
    protected int mLayoutId = -1;
    protected int titleResId = -1;
    protected int textResId = -1;
    protected int callToActionResId = -1;
    protected int iconResId = -1;
    protected int mainImageResId = -1;
    protected int privacyIconResId = -1;

    public void setLayoutId(int resId) {
        mLayoutId = resId;
    }
}
