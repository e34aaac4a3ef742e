/*
 * Holds one AdMob native ad, either an app-install ad or a content ad, and reads its text and
 * image fields through a single set of getters. Each constructor fills only one of the two public
 * fields. Every getter checks the install ad first and then the content ad. When the field it
 * needs is absent, the getter returns null, except for the star rating, which falls back to a
 * default.
 */
package com.duapps.ad.nativeads;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

/**
 * 
 * Wrapper包装NativeAppInstallAd和NativeContentAd的Admob的NativeAd信息
 *
 */
public class NativeAdWrapper {
    public NativeAppInstallAd appInstallAd;
    public NativeContentAd contentAd;   
    
    public NativeAdWrapper(NativeContentAd contentAd) {
        this.contentAd = contentAd;
    }
    
    public NativeAdWrapper(NativeAppInstallAd appInstallAd) {
        this.appInstallAd = appInstallAd;
    }
    
    public boolean hasAppInstallAd() {
        return appInstallAd != null;
    }
    
    public boolean hasContentAd() {
        return contentAd != null;
    }
    
    public String getHeadline() {
        if (hasAppInstallAd()) {
            // AdMob returns these text fields as CharSequence, so each getter converts the value
            // to String.
            return appInstallAd.getHeadline().toString();
        } else if (hasContentAd()) {
            return contentAd.getHeadline().toString();
        }
        return null;
    }
    
    public String getBody() {
        if (hasAppInstallAd()) {
            return appInstallAd.getBody().toString();
        } else if (hasContentAd()) {
            return contentAd.getBody().toString();
        }
        return null;
    }
    
    public String getCallToAction() {
        if (hasAppInstallAd()) {
            return appInstallAd.getCallToAction().toString();
        } else if (hasContentAd()) {
            return contentAd.getCallToAction().toString();
        }
        return null;
    }
    
    public String getImageUrl() {
        if (hasAppInstallAd()) {
            // Only install ads supply a main image URL, taken from their first image. Content ads
            // return null here and use their first image as the icon instead.
            List<NativeAd.Image> images = appInstallAd.getImages();
            if (images != null && images.size() > 0) {
                return images.get(0).getUri().toString();
            }
        }
        return null;
    }
    
    public String getIconUrl() {
        if (hasAppInstallAd()) {
            NativeAd.Image image = appInstallAd.getIcon();
            if (image != null) {
                return image.getUri().toString();
            }
        } else if (hasContentAd()) {
            // Content ads have no separate icon, so the first image's URL is used as the icon.
            List<NativeAd.Image> images = contentAd.getImages();
            if (images != null && images.size() > 0) {
                return images.get(0).getUri().toString();
            }
        }
        return null;
    }
    
    //因为Admob的NativeAd的StarRating可能会为空，所以有一个默认值
    public float getStarRating() {
        if (hasAppInstallAd()) {
            Double d = appInstallAd.getStarRating();
            if (d != null) {
                // Adding 0.0 unboxes the Double before narrowing to float, so a rating of 4.0
                // becomes 4.0f.
                return (float)(d + 0.0);
            }
        }
        // Content ads and install ads without a rating both get 4.5.
        return 4.5f;
    }
}
