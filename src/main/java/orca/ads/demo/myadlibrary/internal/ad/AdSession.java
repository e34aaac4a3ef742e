/*
 * Wraps one loaded interstitial from either the Appnext or the DU SDK, whichever constructor was
 * used, and shows it on demand. Each session gets its own random UUID, which show() puts into the
 * tracked event so one show can be told apart from another show of the same slot.
 */
package orca.ads.demo.myadlibrary.internal.ad;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.duapps.ad.InterstitialAd;

import java.util.UUID;

import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import orca.ads.demo.myadlibrary.internal.report.EventTracker;

/**
 * One loaded interstitial of a slot, handed to the app to show.
 */
public class AdSession {

    private final String sessionId = UUID.randomUUID().toString();
    private final Context mContext;
    private final AdNode adNode;
    private Interstitial appnextInterstitial;
    private InterstitialAd duInterstitial;

    public AdSession(Context context, Interstitial interstitial, AdNode adNode) {
        // The application context is kept rather than the caller's, so the session does not hold
        // on to an activity.
        mContext = context.getApplicationContext();
        appnextInterstitial = interstitial;
        this.adNode = adNode;
    }

    public AdSession(Context context, InterstitialAd interstitial, AdNode adNode) {
        mContext = context.getApplicationContext();
        duInterstitial = interstitial;
        this.adNode = adNode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void show() {
        if (appnextInterstitial != null) {
            appnextInterstitial.showAd();
        } else if (duInterstitial != null) {
            duInterstitial.show();
        }
        // The event is reported after the show call whichever SDK was used, and even when neither
        // interstitial is set.
        EventTracker.getInstance(mContext).reportEvent(adNode.slotName + "_INTERSTITIAL_SHOW_CALLED",
                "    Ad id:" + adNode.slotId + " sessionID:" + sessionId);
    }
}
