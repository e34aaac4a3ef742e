/*
 * Exposes a Facebook NativeAd through AdData: title, body and button text come straight from the
 * SDK's ad fields. getExtras hands back the SDK object itself for callers that need more than
 * these fields.
 */
package orca.ads.demo.myadlibrary.internal.ad.appnext;

import com.facebook.ads.NativeAd;

import orca.ads.demo.myadlibrary.internal.ad.AdData;

/**
 * Facebook native ad wrapped as AdData.
 */
public class FacebookAdWrapper extends AdData {

    private final NativeAd nativeAd;

    public FacebookAdWrapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getTitle() {
        return nativeAd.getAdHeadline();
    }

    @Override
    public String getBody() {
        return nativeAd.getAdBodyText();
    }

    @Override
    public String getCallToAction() {
        return nativeAd.getAdCallToAction();
    }

    @Override
    public Object getExtras() {
        return nativeAd;
    }
}
