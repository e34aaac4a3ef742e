// Stand-in for the Appnext SDK: native request options (the placeholder ad ignores them).
package com.appnext.nativeads;

/**
 * Every setter ignores its argument here, unlike the Appnext SDK, which applies it.
 */
public class NativeAdRequest {
    public enum CachingPolicy { ALL }

    public enum CreativeType { ALL }

    public enum VideoLength { SHORT }

    public enum VideoQuality { HIGH }

    public NativeAdRequest setPostback(String postback) {
        return this;
    }

    public NativeAdRequest setCategories(String categories) {
        return this;
    }

    public NativeAdRequest setCachingPolicy(CachingPolicy policy) {
        return this;
    }

    public NativeAdRequest setCreativeType(CreativeType type) {
        return this;
    }

    public NativeAdRequest setVideoLength(VideoLength length) {
        return this;
    }

    public NativeAdRequest setVideoQuality(VideoQuality quality) {
        return this;
    }
}
