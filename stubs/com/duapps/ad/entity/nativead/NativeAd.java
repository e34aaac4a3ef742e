// Stand-in for the DU ad platform's native ad interface, as the offer wall sees it.
package com.duapps.ad.entity.nativead;

public interface NativeAd {
    /** The ad's source, "fb" for Facebook. */
    String getAdSocialContext();

    Object getAdChoicesView();
}
