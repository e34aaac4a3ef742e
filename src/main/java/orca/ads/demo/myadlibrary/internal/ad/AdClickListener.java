/*
 * A single callback that fires when the user clicks an ad.
 */
package orca.ads.demo.myadlibrary.internal.ad;

public interface AdClickListener {

    void onAdClicked();

}
