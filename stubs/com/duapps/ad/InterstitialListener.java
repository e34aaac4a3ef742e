// Stand-in for the DU ad platform's interstitial listener: load result and show.
package com.duapps.ad;

public abstract class InterstitialListener {
    public abstract void onAdFail(int errorCode);

    public abstract void onAdReceive();

    public void onAdPresent() {
    }
}
