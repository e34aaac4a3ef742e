// Stand-in for the DU ad platform's click-processing callback (DuClickCallback).
package com.duapps.ad;

public interface AdCallback {
    void onStart();

    void onFinish();
}
