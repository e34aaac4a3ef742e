/*
 * Runs one slot's request as a waterfall. request() bounds how many flow levels may be tried, and
 * requestLevel() picks one weighted, under-cap platform of the current level, builds its adapter
 * and waits for its first callback. A failure or an empty level moves on to the next level. A
 * loaded ad either goes into the shared preload cache or is delivered: the show is recorded, the
 * ad's view is placed in the container, and the listener gets the data and then this object. From
 * then on this requester forwards LoadedAd calls to that ad.
 */
package orca.ads.demo.myadlibrary.internal.ad.admob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ad.library.res.R;
import orca.ads.demo.myadlibrary.internal.ad.AdCallback;
import orca.ads.demo.myadlibrary.internal.ad.AdClickListener;
import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError;
import orca.ads.demo.myadlibrary.internal.ad.AdAdapterListener;
import orca.ads.demo.myadlibrary.internal.ad.AdSession;
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd;
import orca.ads.demo.myadlibrary.internal.ad.NativeAdLoadListener;
import orca.ads.demo.myadlibrary.internal.ad.appnext.AdStyleManager;
import orca.ads.demo.myadlibrary.internal.ad.appnext.FacebookNativeAdView;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdFlowLimiteInfo;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;
import orca.ads.demo.myadlibrary.internal.preload.AdPreloadChecker;
import orca.ads.demo.myadlibrary.internal.report.EventTracker;
import orca.ads.demo.myadlibrary.internal.storage.AdLimitUtils;
import orca.ads.demo.myadlibrary.internal.storage.Logger;
import orca.ads.demo.myadlibrary.internal.storage.PrefUtils;

/**
 * Requests one slot's ad: walks the flow levels in order, picks one platform of a level by
 * weight, and falls through to the next level when it fails. A loaded ad is cached (preload) or
 * handed to the listener, which then gets this requester as the LoadedAd holding its view.
 */
public class AdRequester implements LoadedAd {

    private final Context mContext;
    private NativeAdLoadListener listener;
    private AdNode adNode;
    private ViewGroup container;
    /**
     * True delivers a loaded ad to the listener; false only caches it, and then a final no-fill is
     * not reported either.
     */
    private boolean callBack;
    /**
     * Never more than the node's flow list holds; set once per request() before the walk starts.
     */
    private int levels;
    /**
     * Read from the static AdStyleManager when the request starts, so a later layout change does
     * not affect this request's rendering.
     */
    private int layoutId;
    /**
     * The delivered ad; most LoadedAd methods here forward to it and do nothing or return null
     * while it is unset.
     */
    private LoadedAd ad;
    private View adView;

    public AdRequester(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * @param flowLevels how many flow levels may be tried
     * @param callBack   true hands the ad to the listener, false only caches it
     */
    public void request(AdNode node, int flowLevels, boolean callBack, ViewGroup container) {
        adNode = node;
        this.callBack = callBack;
        this.container = container;
        layoutId = AdStyleManager.getNativeLayoutId();
        // A node without a flow list gives 0 levels, so requestLevel(0) fails at once. For
        // example, flowLevels 5 with 3 configured levels tries 3.
        levels = node.flow == null ? 0 : Math.min(flowLevels, node.flow.size());
        requestLevel(0);
    }

    /**
     * Serves the slot's cached ad, or requests one when none is cached.
     */
    public void requestFromCache(AdNode node, ViewGroup container) {
        // A notCache slot never reads the cache; take removes the ad, so a cached ad is served at
        // most once.
        LoadedAd cached = node.notCache ? null : AdPreloadChecker.getInstance().take(node);
        if (cached == null) {
            request(node, node.flow == null ? 0 : node.flow.size(), true, container);
            return;
        }
        adNode = node;
        this.container = container;
        // A cache hit skips requestLevel, so the fields request() would set are set here before
        // delivery.
        callBack = true;
        layoutId = AdStyleManager.getNativeLayoutId();
        EventTracker.getInstance(mContext).reportEvent(node.slotName + "_LOAD_AD_FROM_CACHE", "    Ad id:" + node.slotId);
        deliver(cached);
    }

    private void requestLevel(final int level) {
        // Once every level is used up, the no-fill error reaches the listener only when
        // delivering; a preload just ends.
        if (level >= levels) {
            Logger.warn(Logger.TAG, "logic -->      no platform filled slot " + adNode.slotId);
            if (callBack && listener != null) {
                listener.onLoadFailed(new AdLoadError(adNode.slotId, "NO_FILL"));
            }
            return;
        }
        // A level whose entries are all capped or weightless gives no pick, and an unknown
        // platform gives no adapter; either way the next level is tried at once, by recursion.
        AdBean flow = pickFlow(adNode.flow.get(level));
        AdAdapter adapter = flow == null ? null : createAdapter(flow);
        if (adapter == null) {
            requestLevel(level + 1);
            return;
        }
        adapter.setAdListener(new AdAdapterListener() {
            // Only the first callback from this adapter counts; otherwise a late failure after a
            // load would start the next level and could deliver a second ad.
            private boolean done;

            @Override
            public void onLoad(LoadedAd loaded) {
                if (done) {
                    return;
                }
                done = true;
                if (callBack) {
                    deliver(loaded);
                } else {
                    // The ad replaces any ad already cached for the slot, and the listener hears
                    // nothing.
                    AdPreloadChecker.getInstance().put(adNode, loaded);
                }
            }

            @Override
            public void onLoadFailed(AdLoadError errorCode) {
                if (done) {
                    return;
                }
                done = true;
                Logger.warn(Logger.TAG, "logic -->      level " + level + " failed: " + errorCode);
                requestLevel(level + 1);
            }

            @Override
            public void onLoadInterstitialAd(AdSession adSession) {
                if (done) {
                    return;
                }
                done = true;
                if (callBack) {
                    // Interstitials bypass deliver; recordShow gets no flow entry here, so only
                    // the slot-level limit is passed on.
                    recordShow(null);
                    if (listener != null) {
                        listener.onLoadInterstitialAd(adSession);
                    }
                }
            }

            @Override
            public void onAdRevealed(AdData adData) {
            }

            @Override
            public void onAdImpressed(LoadedAd loaded) {
            }
        });
        // Started only after the listener is set, so an adapter that answers synchronously still
        // reaches it.
        adapter.loadAd(level, flow);
    }

    /**
     * Picks one entry of a flow level by weight, leaving out entries whose daily cap is reached.
     */
    private AdBean pickFlow(List<AdBean> beans) {
        List<AdBean> allowed = new ArrayList<>();
        int total = 0;
        for (AdBean bean : beans) {
            if (isFlowAllowed(bean)) {
                allowed.add(bean);
                total += Math.max(bean.weight, 0);
            }
        }
        // Nothing allowed, or only zero or negative weights, yields null, which makes requestLevel
        // skip the level.
        if (total <= 0) {
            return null;
        }
        // Subtracts weights in order until the pick is used up. With weights 3 and 1 (total 4), a
        // pick of 1 to 3 returns the first entry and 4 returns the second.
        int pick = PrefUtils.randomUpTo(total);
        for (AdBean bean : allowed) {
            pick -= Math.max(bean.weight, 0);
            if (pick <= 0) {
                return bean;
            }
        }
        return null;
    }

    private boolean isFlowAllowed(AdBean bean) {
        // A fresh limit object per entry reads show times stored under the entry's key, with the
        // node's flowDailyTimes as cap and no minimum gap.
        AdFlowLimiteInfo info = new AdFlowLimiteInfo();
        info.init(mContext, adNode.flowDailyTimes, bean.key);
        return info.isWithinLimit();
    }

    private AdAdapter createAdapter(AdBean flow) {
        if ("appnext".equals(flow.platform)) {
            return new AppnextAdapter(mContext, adNode);
        } else if ("baidu".equals(flow.platform)) {
            return new BaiduAdAdapter(mContext, adNode);
        }
        Logger.warn(Logger.TAG, "logic -->      unknown platform " + flow.platform);
        return null;
    }

    private void recordShow(AdBean flow) {
        // A null flow, as from interstitials, passes only the slot's daily and frequency settings
        // on; a known flow also passes its key.
        AdLimitUtils.setAdLimit(mContext, adNode.slotId, adNode.dailyTimes, adNode.frequency);
        if (flow != null) {
            AdLimitUtils.setFlowLimit(mContext, flow.key, adNode.flowDailyTimes);
        }
    }

    private void deliver(LoadedAd loaded) {
        // A new ad replaces the previous one and drops its cached view, so getAdView builds the
        // view for this ad.
        ad = loaded;
        adView = null;
        recordShow(loaded.getAdExtras());
        AdData data = loaded.getBaseAd();
        if (data != null && data.adNode == null) {
            data.adNode = adNode;
        }
        if (container != null) {
            loaded.registerContainer(container);
            View view = getAdView();
            if (view != null) {
                // A view can have only one parent, so a view still attached elsewhere is detached
                // before the container's old content is cleared and it is added.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
        }
        if (listener != null) {
            // onNativeData is skipped when there is no native data; onLoad always follows and
            // passes this requester, not the raw ad.
            if (data != null) {
                listener.onNativeData(data);
            }
            listener.onLoad(this);
        }
    }

    @Override
    public String getCoverImageUrl() {
        return ad != null ? ad.getCoverImageUrl() : null;
    }

    @Override
    public AdBean getAdExtras() {
        return ad != null ? ad.getAdExtras() : null;
    }

    @Override
    public AdData getBaseAd() {
        return ad != null ? ad.getBaseAd() : null;
    }

    @Override
    public AdNode getAdNode() {
        return adNode;
    }

    @Override
    public void release() {
        if (ad != null) {
            ad.release();
        }
        ad = null;
        adView = null;
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        if (ad != null) {
            ad.setClickListener(listener);
        }
    }

    @Override
    public void setAdClickListener(AdClickListener adClickListener) {
        if (ad != null) {
            ad.setAdClickListener(adClickListener);
        }
    }

    @Override
    public void setCancelable(AdCallback callback) {
        if (ad != null) {
            ad.setCancelable(callback);
        }
        AdData data = getBaseAd();
        if (data != null) {
            data.cancelable = callback;
        }
    }

    @Override
    public void setTouchListener(View.OnTouchListener listener) {
        if (ad != null) {
            ad.setTouchListener(listener);
        }
    }

    @Override
    public void registerContainer(ViewGroup container) {
        // The container is kept even before an ad arrives, so a later deliver attaches the view
        // there.
        this.container = container;
        if (ad != null) {
            ad.registerContainer(container);
        }
    }

    /**
     * The platform's own view (a banner), or the native ad rendered into the slot's layout.
     */
    @Override
    public View getAdView() {
        // Built once and cached. A platform-supplied view wins; otherwise the native data is
        // rendered with the requested layout. A layoutId of 0 falls back to
        // R.layout.orca_native_ad.
        if (adView == null && ad != null) {
            adView = ad.getAdView();
            AdData data = ad.getBaseAd();
            if (adView == null && data != null) {
                int layout = layoutId > 0 ? layoutId : R.layout.orca_native_ad;
                adView = new FacebookNativeAdView().createView(mContext, layout, data, container);
                data.registerViews(adView, adView);
            }
        }
        return adView;
    }
}
