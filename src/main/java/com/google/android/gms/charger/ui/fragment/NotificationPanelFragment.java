/*
 * Shows a notification panel and fills it with one native ad fetched through AdManager. onCreate
 * copies the slot id, configs and related values from the arguments bundle into fields. After the
 * view is inflated, initView wires the close button and calls loadAd, which hides the ad container
 * and starts an uncached load into it. A successful load reaches onAddAdView, which reveals the
 * container and attaches listeners that report clicks, cancels and privacy-icon taps to Analytics.
 * The fields must be set in onCreate before any of this runs, because the listeners read them
 * later.
 */
package com.google.android.gms.charger.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.charger.ConfigUtil;
import com.google.android.gms.charger.analytics.Analytics;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.ui.BaseActivity;
import com.google.android.gms.charger.util.log.LoggerFactory;
import com.google.android.mygms.common.bind.logger.Logger;
import com.google.android.mygms.common.bind.TextUtils2;
import com.google.android.mygms.common.thrift.ThriftUtils;

import com.applock.lockitpro.R;
import orca.ads.demo.myadlibrary.AdManager;
import orca.ads.demo.myadlibrary.internal.ad.AdLoader;
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError;
import orca.ads.demo.myadlibrary.internal.ad.AdClickListener;
import orca.ads.demo.myadlibrary.internal.ad.AdCallback;
import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.AdSession;
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd;
import orca.ads.demo.myadlibrary.internal.ad.NativeAdLoadListener;

public class NotificationPanelFragment extends Fragment {
    /**
     * Every log call below is guarded by isDebugEnabled, so the message strings are only built
     * when debug logging is on.
     */
    static final Logger log = LoggerFactory.getLogger("NotificationPanelFragment");

    /**
     * Only sent to Analytics when the user closes the panel.
     */
    private String mChance;
    private String mSlotId;
    private Config mConfig;
    private ConfigInfo mConfigInfo;
    private String mBackgroundFilePath;

    /**
     * Assigned in initView and read by the close listener, loadAd and onAddAdView; its visibility
     * shows whether an ad has been added.
     */
    private ViewGroup mLayoutAd;

    /**
     * The bundle must carry the values ConfigUtil reads back in onCreate.
     */
    public static Fragment newInstance(Bundle bundle) {
        NotificationPanelFragment fragment = new NotificationPanelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read once here, so later changes to the bundle are not seen.
        mChance = ConfigUtil.getChance(getArguments());
        mSlotId = ConfigUtil.getSlotId(getArguments());
        mConfig = ConfigUtil.getConfig(getArguments());
        mConfigInfo = ConfigUtil.getConfigInfo(getArguments());
        mBackgroundFilePath = ConfigUtil.getBackgroundFilePath(getArguments());
        if (log.isDebugEnabled()) {
            log.debug("onCreate" +
                    " slotId:" + mSlotId +
                    " config:" + ThriftUtils.describe(mConfig) +
                    " configInfo:" + ThriftUtils.describe(mConfigInfo));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (log.isDebugEnabled()) {
            log.debug("onDestroy");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (log.isDebugEnabled()) {
            log.debug("onDestroyView");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (log.isDebugEnabled()) {
            log.debug("onPause");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (log.isDebugEnabled()) {
            log.debug("onResume");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (log.isDebugEnabled()) {
            log.debug("onCreateView");
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.chargersdk_fragment_notification_panel, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (log.isDebugEnabled()) {
            log.debug("onViewCreated");
        }
        // Runs after inflation, so the panel's views can be found by id.
        initView(view);
    }

    private void initView(View view) {
        final Context context = view.getContext();
        final boolean isShowCloseButton = ConfigUtil.Notification.isShowCloseButton(mConfigInfo);
        View closeView = view.findViewById(R.id.chargersdk_btn_close);
        // GONE removes the button from the layout, not just from sight.
        closeView.setVisibility(isShowCloseButton ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.dismiss(getActivity());
                // The container is INVISIBLE while loading or after a failure and VISIBLE only
                // once an ad was added, so this reports whether an ad was showing at close.
                Analytics.onNotificationPanelUserClosed(mChance, mLayoutAd.getVisibility() == View.VISIBLE, mConfigInfo);
            }
        });
        // The close listener reads this field only on click, after it has been assigned here.
        mLayoutAd = view.findViewById(R.id.chargersdk_layout_ad);

        // The test extra shows the container at once with a sample ad layout; loadAd hides it
        // again unless the slot id is empty.
        if (ConfigUtil.hasExtraTest(getArguments())) {
            mLayoutAd.setVisibility(View.VISIBLE);
            LayoutInflater.from(context).inflate(R.layout.chargersdk_layout_notification_panel_ad, mLayoutAd, true);
        }

        loadAd();
    }

    private void loadAd() {
        if (mLayoutAd == null) {
            log.warn("loadAd layoutAd is null");
            return;
        }

        // Copied into finals so the anonymous listener can capture them.
        final String slotId = mSlotId;
        final Config config = mConfig;
        final ConfigInfo configInfo = mConfigInfo;
        // With no slot id nothing is loaded and the container keeps its current visibility.
        if (TextUtils2.isEmpty(slotId)) {
            log.warn("loadAd slotId is empty");
            return;
        }

        final Context context = getContext().getApplicationContext();
        // INVISIBLE keeps the ad's space in the layout but hides it until onAddAdView shows it.
        mLayoutAd.setVisibility(View.INVISIBLE);
        // Lets the host activity release any earlier ad for this slot before a new one is loaded
        // into the same container.
        BaseActivity.onAdRelease(getActivity(), slotId);

        // Start time for the "used" figure; with begin at 1000 and a callback at 1350, the log
        // shows "used:350ms".
        final long begin = System.currentTimeMillis();
        // The loader is bound to mLayoutAd as its container.
        AdLoader adLoader = new AdLoader.AdLoaderBuilder(context, slotId)
                .setContainer(mLayoutAd)
                .setNotCache(true)
                .setTransparent(true)
                .setPreload(false)
                .build();
        if (log.isDebugEnabled()) {
            log.debug("loadAd start" +
                    " slotId:" + slotId);
        }

        Analytics.onAdLoadStart(slotId, configInfo);
        // The callbacks may arrive after the fragment has left its activity; onAddAdView checks
        // for that.
        AdManager.getInstance().loadAd(context, adLoader, new NativeAdLoadListener() {

            @Override
            public void onNativeData(AdData adData) {

            }

            @Override
            public void onLoad(LoadedAd ad) {
                if (log.isDebugEnabled()) {
                    log.debug("loadAd onLoad" +
                            " slotId:" + slotId +
                            " used:" + (System.currentTimeMillis() - begin) + "ms");
                }
                Analytics.onAdLoadLoaded(slotId, configInfo);
                // The host activity is told about the loaded ad and its container before the view
                // work in onAddAdView.
                BaseActivity.onAdLoaded(getActivity(), slotId, ad, mLayoutAd);
                onAddAdView(context, ad);
            }

            @Override
            public void onLoadFailed(AdLoadError error) {
                if (log.isDebugEnabled()) {
                    log.debug("loadAd onLoadFailed" +
                            " slotId:" + slotId +
                            " used:" + (System.currentTimeMillis() - begin) + "ms");
                }
                // After a failure the container stays INVISIBLE, so a later close reports no ad
                // shown.
                Analytics.onAdLoadFailed(slotId, configInfo);
            }

            @Override
            public void onLoadInterstitialAd(AdSession session) {
                if (log.isDebugEnabled()) {
                    log.debug("loadAd onLoadInterstitialAd" +
                            " slotId:" + slotId +
                            " used:" + (System.currentTimeMillis() - begin) + "ms");
                }
                // An interstitial result is only recorded; the panel's container stays hidden.
                Analytics.onAdLoadInterstitialLoaded(slotId, configInfo);
            }
        });
    }

    private void onAddAdView(Context context, LoadedAd ad) {
        // A null ad is logged and ignored, leaving the container hidden.
        if (ad == null) {
            log.warn("onAddAdView" +
                    " ad:" + ad);
            return;
        }

        // Skips the view work when the load finished after the fragment was detached.
        if (!isAdded()) {
            log.warn("onAddAdView fragment not added" +
                    " ad:" + ad);
            return;
        }

        // The only place the container becomes VISIBLE after loadAd hid it.
        mLayoutAd.setVisibility(View.VISIBLE);

        final String slotId = mSlotId;
        final Config config = mConfig;
        final ConfigInfo configInfo = mConfigInfo;
        Analytics.onAdAdded(mSlotId, configInfo);
        ad.setAdClickListener(new AdClickListener() {
            @Override
            public void onAdClicked() {
                if (log.isDebugEnabled()) {
                    log.debug("onAddAdView onAdClicked");
                }
                Analytics.onAdClicked(slotId, configInfo);
                // The activity is notified of the click first and then dismissed, which closes the
                // panel.
                BaseActivity.onAdClicked(getActivity());
                BaseActivity.dismiss(getActivity());
            }
        });
        ad.setCancelable(new AdCallback() {
            @Override
            public void cancelAd() {
                if (log.isDebugEnabled()) {
                    log.debug("onAddAdView cancelAd");
                }
                // A cancel is only recorded; the panel stays open.
                Analytics.onAdCancel(slotId, configInfo);
            }
        });
        // Per its log tag this handles the privacy icon tap, which is only recorded.
        ad.setClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (log.isDebugEnabled()) {
                    log.debug("onAddAdView onPrivacyIconClick");
                }
                Analytics.onAdPrivacyIconClicked(slotId, configInfo);
            }
        });
    }
}
