// Stand-in for the DU ad platform's download ad: one offer-wall record as a native ad.
package com.duapps.ad.entity;

import android.content.Context;

import com.duapps.ad.AdViewListener;
import com.duapps.ad.entity.nativead.NativeAd;

public class DownloadNativeAd implements NativeAd {
    private final AdData record;

    public DownloadNativeAd(Context context, AdData record, AdViewListener listener, String tag) {
        this.record = record;
    }

    public AdData getRecord() {
        return record;
    }

    @Override
    public String getAdSocialContext() {
        return "dl";
    }

    @Override
    public Object getAdChoicesView() {
        return record;
    }
}
