/*
 * Exposes an AdMob NativeContentAd through the library's AdData getters. Each CharSequence field
 * is turned into a String, and the first image serves as the cover.
 */
package orca.ads.demo.myadlibrary.internal.ad.appnext;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

import orca.ads.demo.myadlibrary.internal.ad.AdData;

/**
 * AdMob content ad wrapped as AdData; getCoverImageUrl gives the main image url.
 */
public class ContentAdWrapper extends AdData {

    private final NativeContentAd nativeContentAd;

    public ContentAdWrapper(NativeContentAd nativeContentAd) {
        this.nativeContentAd = nativeContentAd;
    }

    public NativeContentAd getNativeContentAd() {
        return nativeContentAd;
    }

    @Override
    public String getTitle() {
        return text(nativeContentAd.getHeadline());
    }

    @Override
    public String getBody() {
        return text(nativeContentAd.getBody());
    }

    @Override
    public String getCallToAction() {
        return text(nativeContentAd.getCallToAction());
    }

    @Override
    public String getCoverImageUrl() {
        // Only the first image counts; an empty or missing list, or a first image without a URI,
        // gives null rather than throwing.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images == null || images.isEmpty() || images.get(0).getUri() == null) {
            return null;
        }
        return images.get(0).getUri().toString();
    }

    /**
     * Null passes through as null, so a missing headline, body or button text stays missing
     * instead of becoming the text "null".
     */
    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }
}
