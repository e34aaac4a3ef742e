// Stand-in for the Appnext SDK: banner request options (the placeholder banner has no video to mute or play).
package com.appnext.banners;

public class BannerAdRequest {
    public BannerAdRequest setMute(boolean mute) {
        return this;
    }

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        return this;
    }
}
