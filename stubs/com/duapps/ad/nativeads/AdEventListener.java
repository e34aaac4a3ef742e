// Stand-in for the DU ad platform's AdMob channel listener.
package com.duapps.ad.nativeads;

public interface AdEventListener {
    void onClosed();

    void onError(int code);

    void onLeftApplication();

    void onOpened();

    void onLoaded();
}
