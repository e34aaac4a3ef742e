/*
 * Shows a header that either asks for usage-stats access or shows a rotating pager of native ads.
 * onResume chooses between them. Without the permission it shows the permission card. Otherwise it
 * loads the ad slots once and hides the card. Each loaded ad view is stored under its slot id, and
 * the whole list is pushed into adViewPager. Once two or more views exist, a 5-second RxJava
 * interval advances the pager. The timer runs only while the view is attached: onLoad or
 * onAttachedToWindow starts it, and detaching disposes it.
 */
package net.evroto.applock.widget.passwordisk

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.applock.lockitpro.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.layout_app_header.view.*
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.LockApp
import net.evroto.applock.modules.main.AccessUsageDialogFragment
import net.evroto.applock.utils.DeviceUtils
import net.evroto.applock.utils.Prefs
import orca.ads.demo.myadlibrary.AdManager
import orca.ads.demo.myadlibrary.internal.ad.AdData
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError
import orca.ads.demo.myadlibrary.internal.ad.AdLoader
import orca.ads.demo.myadlibrary.internal.ad.AdSession
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd
import orca.ads.demo.myadlibrary.internal.ad.NativeAdLoadListener
import orca.ads.demo.myadlibrary.internal.storage.Logger
import java.util.concurrent.TimeUnit

class AdHeaderView : FrameLayout {
  /**
   * Only a Context constructor exists, so this view is built in code rather than inflated from
   * XML.
   */
  constructor(context: Context) : super(context) {
    setup()
  }

  private fun setup() {
    // The layout must be inflated first, because setupPermissionClick looks up
    // llGetUsagePermission inside it.
    initView()
    setupPlaceholder()
    setupPermissionClick()
  }

  private fun setupPermissionClick() {
    llGetUsagePermission.setOnClickListener {
      EventTracker.logEvent(LockApp.mContext, "HomePermission_click", "")
      // The dialog needs a FragmentActivity's fragment manager; with any other context the tap
      // only logs the event.
      if (context is FragmentActivity) {
        val permDlg = AccessUsageDialogFragment()
        permDlg.show((context as FragmentActivity).supportFragmentManager, "AccessUsageDialogFragment")
      }
    }
  }

  private fun initView() {
    LayoutInflater.from(context).inflate(R.layout.layout_app_header, this, true)
  }

  private var adSubscription: Disposable? = null
  /**
   * Keyed by slot id, so a slot that loads again replaces its own view instead of adding one.
   * Insertion order fixes the order of the pager pages.
   */
  var adViews = LinkedHashMap<String, View>()
  /**
   * Makes loadAdSlots run once per view instance, even though onResume calls it on every resume.
   */
  private var adsLoaded = false

  fun loadAdSlots() {
    if (adsLoaded) {
      return
    }
    adsLoaded = true
    arrayListOf(
        "30004",
        "30005",
        "30006"
    ).forEach {
      loadAd(it)
    }
  }

  fun loadAd(slotId: String) {
    // Every slot gets its own loader with the same 320x200 size, layout and transparency, and
    // preloading is switched off.
    val adLoader = AdLoader.AdLoaderBuilder(context, slotId)
        .setWidth(320)
        .setHeight(200).setPreload(false)
        .setLayoutId(R.layout.layout_adview_in_lock_mopub)
        .setTransparent(true)
        .build()
    AdManager.getInstance().loadAd(context, adLoader, object : NativeAdLoadListener {
      override fun onLoad(iAd: LoadedAd) {
        Log.i("TAG__", iAd.adNode.slotId)
        // The full list is handed to the pager on every load, so each new ad rebuilds its page
        // list.
        adViews[iAd.adNode.slotId] = iAd.adView
        adViewPager?.visibility = View.VISIBLE
        adViewPager?.setViewList(adViews.values.toList())
        // Rotate through the loaded ads every 5 seconds once more than one is available
        // While detached, the timer waits for onAttachedToWindow.
        if (adViews.size > 1 && adSubscription == null && isAttachedToWindow) {

          adSubscription = Observable.interval(5, TimeUnit.SECONDS, Schedulers.computation())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe {
                adViewPager?.nextPager()
              }
        }
      }

      override fun onLoadFailed(adError: AdLoadError) {
        // A failed slot is only logged and simply never appears in the pager.
        Logger.info(Logger.TAG, "adError:  " + adError.toString())
      }

      override fun onNativeData(nativeAdData: AdData) {

      }

      // An interstitial result is shown at once rather than added to the pager.
      override fun onLoadInterstitialAd(wrapInterstitialAd: AdSession) {
        Logger.info(Logger.TAG, "addAd--onLoadInterstitialAd")
        wrapInterstitialAd.show()
      }
    })
  }

  fun onResume() {
    if (!DeviceUtils.hasUsageStatsPermission(context.applicationContext)) {
      cardPermission.visibility = View.VISIBLE
    } else {
      // Both flags read as false when they were never stored.
      val isNewUser = context?.let { Prefs.getValue(it, "ad_condition_is_new_user", false) }
      val hasLockedApp = context?.let { Prefs.getValue(it, "pre_key_has_locked_app", false) }
      if (!isNewUser!!) {
        if (hasLockedApp!!) {
          context?.let { Prefs.putValues(it, "ad_condition_is_new_user" to true) }
        }
      }
      // Ads are requested only after usage access is granted, and the adsLoaded guard keeps later
      // resumes from requesting them again.
      loadAdSlots()
      cardPermission.visibility = View.GONE
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Covers ads that finished loading while the view was detached, since onLoad only starts the
    // timer when the view is attached.
    if (adViews.size > 1 && adSubscription == null) {
      adSubscription = Observable.interval(5, TimeUnit.SECONDS, Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { adViewPager?.nextPager() }
    }
  }

  // The timer holds this view and its activity, so it stops with the window and starts again above.
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    adSubscription?.dispose()
    adSubscription = null
  }

  private fun setupPlaceholder() {

  }

}
