package com.google.android.gms.charger.ui;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import orca.ads.demo.myadlibrary.internal.ad.LoadedAd;

/**
 * Base of the SDK screens: shown over the keyguard, it keeps the ad loaded for each slot and
 * releases it when replaced or when the screen closes. The statics accept any Activity, or null.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Maps each slot id to its loaded ad, at most one per slot. An ad is released when replaced,
     * removed or on destroy.
     */
    final Map<String, LoadedAd> mAds = new HashMap<>();

    public static void dismiss(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Null or non-BaseActivity activities, and unknown slots, are ignored.
     */
    public static void onAdRelease(Activity activity, String slotId) {
        if (activity instanceof BaseActivity) {
            LoadedAd ad = ((BaseActivity) activity).mAds.remove(slotId);
            if (ad != null) {
                ad.release();
            }
        }
    }

    public static void onAdLoaded(Activity activity, String slotId, LoadedAd ad, ViewGroup container) {
        if (activity instanceof BaseActivity && ad != null) {
            // The slot's previous ad is released before the new one is stored. A null ad changes
            // nothing.
            onAdRelease(activity, slotId);
            ((BaseActivity) activity).mAds.put(slotId, ad);
        }
    }

    /** The ad opens its target, so the keyguard is asked to go away first. */
    public static void onAdClicked(Activity activity) {
        // requestDismissKeyguard exists only from API 26. Older versions rely on
        // FLAG_DISMISS_KEYGUARD, set in onCreate.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).requestDismissKeyguard(activity, null);
        }
    }

    public boolean hasAd() {
        return !mAds.isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the screen appear over the lock screen and turns the display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        // Releases every ad still held, so none outlives the screen.
        for (LoadedAd ad : mAds.values()) {
            ad.release();
        }
        mAds.clear();
        super.onDestroy();
    }
}
