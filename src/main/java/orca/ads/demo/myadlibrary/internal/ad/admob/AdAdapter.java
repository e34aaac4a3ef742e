package orca.ads.demo.myadlibrary.internal.ad.admob;

import android.content.Context;

import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.AdAdapterListener;
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;

/**
 * One ad platform: loads the ad of one flow entry and reports the result to adListener.
 */
public abstract class AdAdapter implements LoadedAd {

    /**
     * This is set through setAdListener before loadAd. AdRequester always does it in that order.
     */
    protected AdAdapterListener adListener;

    /**
     * The context is not kept by this base class.
     */
    public AdAdapter(Context context) {
    }

    /**
     * @param index  flow level of the entry
     * @param adBean the flow entry: platform, type and key
     */
    public abstract void loadAd(int index, AdBean adBean);

    public void setAdListener(AdAdapterListener listener) {
        adListener = listener;
    }

    @Override
    public String getCoverImageUrl() {
        // Null until the adapter has a base ad.
        AdData data = getBaseAd();
        return data != null ? data.getCoverImageUrl() : null;
    }

    @Override
    public void release() {
    }

    public String getAdKey() {
        AdBean adBean = getAdExtras();
        return adBean != null ? adBean.key : null;
    }

    public abstract int getAdType();

    /**
     * The session id is the loaded ad's own id, so it is null until an ad is loaded.
     */
    public String getSessionId() {
        AdData data = getBaseAd();
        return data != null ? data.getAdId() : null;
    }

    /**
     * Reports a click on the ad.
     */
    public void trackClick() {
    }
}
