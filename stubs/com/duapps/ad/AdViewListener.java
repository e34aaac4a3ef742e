// Stand-in for the DU ad platform's ad click callback.
package com.duapps.ad;

public interface AdViewListener {
    void onAdClicked();
}
