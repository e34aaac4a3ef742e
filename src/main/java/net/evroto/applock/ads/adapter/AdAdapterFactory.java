/*
 * Picks the adapter class from the runtime type of the loaded ad wrapper and returns null for a
 * null ad or any unrecognized wrapper type, so callers must check for null. Mopub ads get an
 * adapter that has no bindAdView and needs setLayoutId instead.
 */
package net.evroto.applock.ads.adapter;

import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.appnext.ContentAdWrapper;
import orca.ads.demo.myadlibrary.internal.ad.appnext.FacebookAdWrapper;
import orca.ads.demo.myadlibrary.internal.ad.appnext.MopubAdWrapper;
import orca.ads.demo.myadlibrary.internal.ad.appnext.NativeAdWrapper;

public class AdAdapterFactory {

    public static AdAdapter createAdAdapter(AdData adData) {
        if (adData == null) {
            return null;
        }
        if (adData instanceof ContentAdWrapper) {
            return new ContentAdAdapter((ContentAdWrapper) adData);
        } else if (adData instanceof MopubAdWrapper) {
            return new MopubAdAdapter((MopubAdWrapper) adData);
        } else if (adData instanceof NativeAdWrapper) {
            return new AppnextAdAdapter((NativeAdWrapper) adData);
        } else if(adData instanceof FacebookAdWrapper){
            return new FacebookAdAdapter((FacebookAdWrapper)adData);
        }
        return null;
    }
}
