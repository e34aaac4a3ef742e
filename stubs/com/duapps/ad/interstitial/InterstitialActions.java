// Stand-in for the DU ad platform's interstitial broadcast actions.
package com.duapps.ad.interstitial;

public enum InterstitialActions {
    INTERSTITIAL_AD_PRESENT,
    INTERSTITIAL_AD_DISMISSED;

    public String getAction(int sid) {
        return "com.duapps.ad." + name().toLowerCase() + "." + sid;
    }
}
