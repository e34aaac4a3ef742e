package orca.ads.demo.myadlibrary;

import android.content.Context;

import orca.ads.demo.myadlibrary.internal.ad.AdLoader;
import orca.ads.demo.myadlibrary.internal.ad.NativeAdLoadListener;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import orca.ads.demo.myadlibrary.internal.ad.config.AdConfig;

/**
 * Entry point of the ad library for the app.
 */
public class AdManager {

    /**
     * The single instance is created eagerly when the class loads and is shared by every caller.
     */
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    private AdManager() {
    }

    /**
     * Loads the loader's slot and reports the result to the listener.
     */
    public void loadAd(Context context, AdLoader adLoader, NativeAdLoadListener listener) {
        new AdLoader.AdLoaderBuilder(context, adLoader).setLoadListener(listener);
        adLoader.loadAd();
    }

    /**
     * The slot's config node; null when the config has no such slot.
     */
    public AdNode getAdNode(Context context, String slotId) {
        return AdConfig.getInstance(context).getAdNodeBySlotId(slotId);
    }
}
