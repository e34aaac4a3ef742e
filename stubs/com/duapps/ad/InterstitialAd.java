// Stand-in for the DU ad platform's interstitial: loads a placeholder and reports its show.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duapps.ad.stats.AdStats;

public class InterstitialAd {
    public enum Type {
        SCREEN
    }

    private final Context context;
    private final int pid;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, int pid, Type type) {
        this.context = context.getApplicationContext();
        this.pid = pid;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdReceive();
                }
            }
        });
    }

    /** Shows the loaded ad once; false when none is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        AdStats.reportShow(context, pid, "interstitial");
        return true;
    }
}
