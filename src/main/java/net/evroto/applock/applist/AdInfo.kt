/*
 * AdInfo is a list entry that starts loading a native ad for its slot when it is built. It puts
 * the resulting view into the ad container of whatever holder is set at the moment each callback
 * runs. The ad manager's callbacks choose among three paths: native data becomes an adapter-made
 * view, an interstitial is shown on its own, and a failure clears the container. Sorting puts a
 * higher infoType first, and an ad item's empty name makes ads of the same type tie.
 */
package net.evroto.applock.applist

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.applock.lockitpro.R
import net.evroto.applock.ads.InAppAdView
import net.evroto.applock.ads.adapter.AdAdapterBase
import net.evroto.applock.ads.adapter.AdAdapterFactory
import net.evroto.applock.ads.adapter.BaseAdAdapter
import net.evroto.applock.modules.apps.AppItemHolder
import orca.ads.demo.myadlibrary.AdManager
import orca.ads.demo.myadlibrary.internal.ad.AdData
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError
import orca.ads.demo.myadlibrary.internal.ad.AdLoader
import orca.ads.demo.myadlibrary.internal.ad.AdSession
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd
import orca.ads.demo.myadlibrary.internal.ad.NativeAdLoadListener
import orca.ads.demo.myadlibrary.internal.storage.Logger

// something to show in list
class AdInfo(private val mCtx: Context,
             override val infoType: Int,
             private val slotId: String) : AppListItem {
    /**
     * Only setAdView writes this, from the native-data callback; getAdView and getAdViewRef both
     * return it.
     */
    private var adView: View? = null
    /**
     * Null until setHolder runs; every callback reaches it through safe calls, so with no holder
     * they leave the UI untouched.
     */
    private var holder: AppItemHolder? = null

    /**
     * Loading starts at construction, so the ad can arrive before setHolder is called; then
     * the view is stored but not attached.
     */
    init {
        loadAd(mCtx, slotId)
    }

    /**
     * Always empty, so two ad items with the same infoType compare as 0.
     */
    override val appName: String
        get() = ""

    override fun compareTo(other: AppListItem): Int {
        return compareByInfo(other)
    }

    // higher info type first, then by app name
    fun compareByInfo(other: AppListItem): Int {
        // For example, infoType 2 against 1 gives -(2 - 1) = -1, so the item with type 2 sorts
        // first.
        return if (infoType != other.infoType) {
            -(infoType - other.infoType)
        } else appName.compareTo(other.appName)
    }

    fun getAdViewRef(): View? {
        return adView
    }

    fun setAdView(adView: View?) {
        this.adView = adView
    }

    // 获取广告方式
    fun loadAd(mCtx: Context, slotId: String) {
        // Each call builds a new loader with a fixed 170 by 100 size and the in-apps layout.
        val adLoader = AdLoader.AdLoaderBuilder(mCtx, slotId)
                .setWidth(170)
                .setHeight(100)
                .setPreload(false)
                .setLayoutId(R.layout.layout_adview_in_apps_mopub)
                .setTransparent(true)
                .build()
        AdManager.getInstance().loadAd(mCtx, adLoader, object : NativeAdLoadListener {
            override fun onNativeData(nativeAdData: AdData) {
                // When the factory returns null, nothing is shown and the ad data is not marked
                // shown.
                val adAdapter = AdAdapterFactory.createAdAdapter(nativeAdData)
                if (adAdapter != null) {
                    if (adAdapter is AdAdapterBase) {
                        // AdAdapterBase adapters get an InAppAdView bound before the view is
                        // created; a MoPub adapter inflates the in-app MoPub layout.
                        val inAppAdView = InAppAdView(mCtx.applicationContext)
                        adAdapter.bindAdView(inAppAdView)
                    } else if (adAdapter is BaseAdAdapter) {
                        adAdapter.setLayoutId(R.layout.layout_adview_in_apps_mopub)
                    }
                    // The view is stored first because the addView call below reads it back
                    // through getAdViewRef.
                    setAdView(adAdapter.createAdView(mCtx.applicationContext))
                    getHolder()?.setVisible(true)
                    getHolder()?.adContainer?.visibility = View.VISIBLE
                    // The view fills the container's width and wraps its content height; with no
                    // holder it stays stored but unattached.
                    getHolder()?.adContainer?.addView(getAdViewRef(), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                    // This runs whether or not a holder was present to show the view.
                    nativeAdData.markShown()
                }
            }

            override fun onLoadInterstitialAd(wrapInterstitialAd: AdSession) {
                // The inline container is emptied and the session shows itself, so nothing is
                // placed in the list row.
                getHolder()?.adContainer?.removeAllViews()
                Logger.info(Logger.TAG, "addAd--onLoadInterstitialAd")
                wrapInterstitialAd.show()
            }

            override fun onLoad(iAd: LoadedAd) {
                // Only makes the holder visible; no view is added on this path.
                getHolder()?.setVisible(true)
            }

            override fun onLoadFailed(adError: AdLoadError) {
                Logger.info(Logger.TAG, "adError:  " + adError.toString())
                // A failure empties the container but leaves the holder's visibility as it was.
                getHolder()?.adContainer?.removeAllViews()
            }
        })
    }

    fun getAdView(): View? {
        return adView
    }

    fun getHolder(): AppItemHolder? {
        return holder
    }

    /**
     * Setting a holder later does not attach an ad view that already loaded.
     */
    fun setHolder(holder: AppItemHolder) {
        this.holder = holder
    }

    /**
     * Equality ignores the loaded view and the holder, so two items for the same context, type and
     * slot are equal even when their ads differ; hashCode uses the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfo) return false
        return mCtx == other.mCtx &&
                infoType == other.infoType &&
                slotId == other.slotId

    }

    override fun hashCode(): Int {
        var result = mCtx.hashCode()
        result = 31 * result + infoType
        result = 31 * result + slotId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ADInfo(mCtx=$mCtx, mInfoType=$infoType, slotId=$slotId)"
    }
}
