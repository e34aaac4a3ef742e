/*
 * Receives ad load results for the lock screen and, unless hidden is set, shows interstitials at
 * once and places native ads in the given container. AdAdapterFactory turns native data into an
 * adapter; one adapter kind binds into an InLockAdView, the other gets a layout resource, and
 * either then builds the view added at full width. The ad is marked shown after it is added.
 */
package net.evroto.applock.widget

import android.view.View
import android.widget.FrameLayout
import com.applock.lockitpro.R
import com.facebook.FacebookSdk
import net.evroto.applock.ads.InLockAdView
import net.evroto.applock.ads.adapter.AdAdapterBase
import net.evroto.applock.ads.adapter.AdAdapterFactory
import net.evroto.applock.ads.adapter.BaseAdAdapter
import orca.ads.demo.myadlibrary.internal.ad.AdData
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError
import orca.ads.demo.myadlibrary.internal.ad.AdSession
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd
import orca.ads.demo.myadlibrary.internal.ad.NativeAdLoadListener
import orca.ads.demo.myadlibrary.internal.storage.Logger

class LockAdLoadListener(private val hidden: Boolean, private val container: FrameLayout?) : NativeAdLoadListener {
    override fun onLoad(iAd: LoadedAd) {
    }

    override fun onLoadInterstitialAd(wrapInterstitialAd: AdSession) {
        // A hidden listener lets loads finish without showing anything.
        if (hidden) return
        Logger.info(Logger.TAG, "addAd--onLoadInterstitialAd")
        wrapInterstitialAd.show()
    }

    override fun onLoadFailed(adError: AdLoadError) {
        Logger.info(Logger.TAG, "adError:  " + adError.toString())

    }

    override fun onNativeData(nativeAdData: AdData) {
        if (hidden) return

        // A null adapter means the data is not supported, and nothing is shown.
        val adAdapter = AdAdapterFactory.createAdAdapter(nativeAdData) ?: return
        if (adAdapter is AdAdapterBase) {
            val inLockAdView = InLockAdView(FacebookSdk.getApplicationContext())
            adAdapter.bindAdView(inLockAdView)
        } else {
            // Any adapter that is not AdAdapterBase is cast here, so one that is not BaseAdAdapter
            // either throws ClassCastException.
            val baseAdAdapter = adAdapter as BaseAdAdapter
            baseAdAdapter.setLayoutId(R.layout.layout_adview_in_lock_mopub)
        }
        val adView = adAdapter.createAdView(FacebookSdk.getApplicationContext())
        // The container stays as it was until an ad view is ready to go in.
        container?.visibility = View.VISIBLE
        container?.addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        nativeAdData.markShown()

    }
}
