/*
 * Shows the home screen's lock settings, a card asking for usage-access permission, and a pager of
 * ads. onActivityCreated wires the lock-mode radio group, fingerprint switch and permission button
 * once the view exists. onResume runs on every return to the foreground and either shows the
 * permission card or, when access is granted, hides it and requests ads. Each ad that loads lands
 * in adViews, which feeds the ADViewPager, and a timer started on the second ad advances the pager
 * until onDestroy disposes it.
 */
package net.evroto.applock.modules.home

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.CardView
import android.support.v7.widget.SwitchCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout

import com.applock.lockitpro.R

import java.util.concurrent.TimeUnit

import net.evroto.applock.R.id as ViewIds
import net.evroto.applock.analytics.EventTracker
import net.evroto.applock.app.BaseFragment
import net.evroto.applock.app.LockApp
import net.evroto.applock.modules.guide.GuideActivity
import net.evroto.applock.modules.main.AccessUsageDialogFragment
import net.evroto.applock.utils.DeviceUtils
import net.evroto.applock.utils.Prefs
import net.evroto.applock.utils.hide
import net.evroto.applock.widget.banner.ADViewPager

import orca.ads.demo.myadlibrary.AdManager
import orca.ads.demo.myadlibrary.internal.ad.AdData
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError
import orca.ads.demo.myadlibrary.internal.ad.AdLoader
import orca.ads.demo.myadlibrary.internal.ad.AdSession
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd
import orca.ads.demo.myadlibrary.internal.ad.NativeAdLoadListener
import orca.ads.demo.myadlibrary.internal.storage.Logger

class HomeFragment : BaseFragment() {
    /**
     * Loaded ad views keyed by slot id; insertion order sets the pager order, and a second load
     * for the same slot replaces its view but keeps its first position.
     */
    val adViews:LinkedHashMap<String,View> = LinkedHashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These run after onCreateView has returned, so each requireView lookup finds the inflated
        // layout.
        initLockSettings()
        bindPermissionButton()
        activity?.setTitle(R.string.app_name)
        EventTracker.logEvent(LockApp.mContext,"Homepage_show","")

    }

    private fun bindPermissionButton() {
        val btnGetPermission = requireView().findViewById<LinearLayout>(ViewIds.llGetPermission)

        // The permission state is read again in onResume, so the card updates once the user comes
        // back from the dialog.
        btnGetPermission.setOnClickListener {
            EventTracker.logEvent(LockApp.mContext,"HomePermission_click","")
            val dialog = AccessUsageDialogFragment()
            dialog.show(activity!!.supportFragmentManager, "AccessUsageDialogFragment")
        }
    }

    /**
     * Stays false while permission is missing, so the first resume with access granted is the one
     * that requests ads.
     */
    private var slotsRequested = false

    override fun onResume() {
        super.onResume()
        val permitted = DeviceUtils.hasUsageStatsPermission(activity!!.applicationContext)

        // Without usage-access permission, no ads are requested and the card prompting for it is
        // shown.
        if (!permitted) {
            val warmCard = requireView().findViewById<CardView>(ViewIds.warmCard)
            warmCard.visibility = View.VISIBLE

        } else {
            // This class only ever raises the flag: it becomes true once an app has been locked
            // and is never written false here.
            val isNewUser = Prefs.getValue(context!!, "ad_condition_is_new_user", false)
            val hasLockedApp = context?.let { Prefs.getValue(it, "pre_key_has_locked_app", false) }
            if (!isNewUser && hasLockedApp!!) {
                context?.let { Prefs.putValues(it, "ad_condition_is_new_user" to true) }
            }
            // On every later resume loadAdSlots returns at once.
            loadAdSlots()

            val warmCard = requireView().findViewById<CardView>(ViewIds.warmCard)
            warmCard.visibility = View.GONE
        }
    }

    // Ad slots are requested only once per fragment instance
    private fun loadAdSlots() {
        if (slotsRequested) {
            return
        }
        slotsRequested = true

        // Each slot loads on its own, so onLoad callbacks can arrive in any order and some may
        // never arrive.
        val ids:List<String> = listOf("30004","30005","30006")
        ids.forEach {
            loadAd(it)
        }
    }

    fun loadAd(slotId:String){
        val adLoader = AdLoader.AdLoaderBuilder(activity, slotId)
                .setWidth(320)
                .setHeight(200)
                .setPreload(false)
                .setLayoutId(R.layout.layout_adview_in_lock_mopub)
                .setTransparent(true)
                .build()

        AdManager.getInstance().loadAd(activity, adLoader, object : NativeAdLoadListener {
            // Each success rebuilds the pager from every view collected so far, in adViews order;
            // for example, once slots 30004 and 30006 have loaded, the pager holds two views and
            // the timer starts.
            override fun onLoad(iAd: LoadedAd) {
                Log.i("TAG__",iAd.adNode.slotId)
                adViews.put(iAd.adNode.slotId,iAd.adView)

                // A load can finish after the view is destroyed; view? is then null and the pager
                // updates are skipped, though adViews still grows.
                view?.findViewById<ADViewPager>(ViewIds.flowViewPager)?.let {
                    it.visibility = View.VISIBLE
                }
                view?.findViewById<ADViewPager>(ViewIds.flowViewPager)?.let {
                    it.setViewList(adViews.values.toList())
                }

                // Auto-scroll the pager once more than one ad is available
                if (adViews.size > 1 && pagerTimer == null && isAdded) {
                    // This is created at most once, on the second distinct ad, and not after the
                    // fragment is gone; later ads only refresh the list. The handle is kept so
                    // onDestroy can dispose it.
                    pagerTimer = io.reactivex.Flowable.interval(5L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(io.reactivex.functions.Consumer<Long> { view?.findViewById<ADViewPager>(ViewIds.flowViewPager)?.let {
                            // Ticks come from the computation scheduler and are moved to the main
                            // thread before startPager touches the pager; after the view is gone
                            // they find no pager and do nothing until onDestroy.
                            it.startPager()
                        } })
                }
            }

            override fun onNativeData(nativeAdData: AdData) {
            }

            // A failed slot only logs, leaving adViews and the pager as they were.
            override fun onLoadFailed(adError: AdLoadError) {
                Logger.info(Logger.TAG, "adError:  " + adError.toString())
            }

            // Interstitial results skip the pager and are shown at once.
            override fun onLoadInterstitialAd(wrapInterstitialAd: AdSession) {
                Logger.info(Logger.TAG, "addAd--onLoadInterstitialAd")
                wrapInterstitialAd.show()
            }
        })

    }

    private fun initLockSettings() {
        requireView().findViewById<RelativeLayout>(ViewIds.btnSetupLockPattern).setOnClickListener {
            startActivity(Intent(context, GuideActivity::class.java))
        }

        // An unset mode defaults to 2, which checks the immediate option; this mapping and the one
        // in the listener below must stay inverse.
        val lockMode = Prefs.getValue(context!!, "lock_mode", 2)
        requireView().findViewById<RadioGroup>(ViewIds.radioLockMode).check(when (lockMode) {
            0 -> R.id.radio_mode_screen_off
            1 -> R.id.radio_mode_screen_off_3_min
            2 -> R.id.radio_mode_immediately
            else -> 0
        })

        // Attached after the initial check, so restoring the saved mode neither logs an event nor
        // writes the preference back; any unknown id is saved as mode 0.
        requireView().findViewById<RadioGroup>(ViewIds.radioLockMode).setOnCheckedChangeListener { _, checkedId ->
            val mode = when (checkedId) {
                R.id.radio_mode_screen_off -> 0
                R.id.radio_mode_screen_off_3_min -> 1
                R.id.radio_mode_immediately -> 2
                else -> 0
            }
            EventTracker.logEvent(LockApp.mContext,"Lock_mode_result","$mode")

            net.evroto.applock.utils.Prefs.putValues(context!!, "lock_mode" to mode)
        }

        // Without fingerprint support, the row and its divider are hidden and the stored flag is
        // left untouched.
        if (DeviceUtils.isFingerprintReady(context!!)) {
            // A row tap only toggles the switch, whose own listener persists the value; the saved
            // state (true when unset) is applied before that listener is attached, so showing it
            // writes nothing.
            requireView().findViewById<RelativeLayout>(ViewIds.btnFingerprint).setOnClickListener {
                requireView().findViewById<SwitchCompat>(ViewIds.switchFingerprint).setChecked(!requireView().findViewById<SwitchCompat>(ViewIds.switchFingerprint).isChecked)
            }
            requireView().findViewById<SwitchCompat>(ViewIds.switchFingerprint).setChecked(Prefs.getValue(context!!, "fingerprint_enable", true))
            requireView().findViewById<SwitchCompat>(ViewIds.switchFingerprint).setOnCheckedChangeListener { _, isChecked ->
                Prefs.putValues(context!!, "fingerprint_enable" to isChecked)
            }

        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.btnFingerprint).hide()
            requireView().findViewById<View>(ViewIds.fingerprintDivider).hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Null until the second ad loads; disposed in onDestroy, not onDestroyView.
     */
    private var pagerTimer: io.reactivex.disposables.Disposable? = null
    override fun onDestroy() {
        super.onDestroy()
        pagerTimer?.dispose()
    }
}
