// Stand-in for the DU ad platform's interstitial listener: load result.
package com.duapps.ad;

public abstract class InterstitialListener {
    public abstract void onAdFail(int errorCode);

    public abstract void onAdReceive();
}
