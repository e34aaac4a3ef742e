package orca.ads.demo.myadlibrary.internal.ad.appnext;

import com.mopub.nativeads.NativeAd;

import orca.ads.demo.myadlibrary.internal.ad.AdData;

/**
 * MoPub native ad wrapped as AdData; the app binds it through a MoPub ViewBinder.
 */
public class MopubAdWrapper extends AdData {

    /**
     * Only getExtras is overridden; title, body and call to action keep AdData's behaviour.
     */
    private final NativeAd nativeAd;

    public MopubAdWrapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public Object getExtras() {
        return nativeAd;
    }
}
