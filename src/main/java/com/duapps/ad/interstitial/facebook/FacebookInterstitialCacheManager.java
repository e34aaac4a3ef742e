/*
 * Keeps a small pool of loaded Facebook interstitial ads and refills it on its own background
 * handler thread. A refresh message (from setListenEnabled, or one delayed auto refresh) counts
 * the valid entries, dropping and destroying expired ones. It then starts a chain of
 * MSG_SEND_REFRESH messages that load one ad at a time, rotating through the placement ids, where
 * each load callback posts the next step with one fewer remaining. Callers take ads from the front
 * of the pool with pollAd or getAd. The pool is locked on its own monitor because the handler
 * thread, SDK callbacks and callers all reach it, and the loading flag stops refreshes from
 * overlapping.
 */
package com.duapps.ad.interstitial.facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.duapps.ad.AdError;
import com.duapps.ad.base.AdConfig;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.DeviceInfo;
import com.duapps.ad.internal.util.AppUtils;
import com.duapps.ad.interstitial.InterstitialActions;
import com.duapps.ad.nativead.BaseAdLoader;
import com.duapps.ad.nativead.NativeAd2;
import com.duapps.ad.stats.AdStats;
import com.duapps.ad.stats.StatusReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FacebookInterstitialCacheManager extends BaseAdLoader implements Handler.Callback {
    private static final int MSG_START_REFRESH = 0;
    private static final int MSG_AUTO_REFRESH = 1;
    private static final int MSG_SEND_REFRESH = 2;

    /**
     * FIFO of loaded wrappers; every access synchronizes on this list, since the handler thread,
     * SDK callbacks and pollAd callers all reach it.
     */
    private final List<FacebookInterstitialWrapper> cachedAds = new LinkedList<>();
    private Handler handler;

    private List<String> placementIds = new ArrayList<>();

    /**
     * Round-robin cursor into placementIds, read and advanced only under the placementIds lock.
     */
    private int placementIndex = 0;

    private Context context = null;

    private int cacheSize;

    @Override
    public Object getAd() {
        return pollAd();
    }

    public FacebookInterstitialCacheManager(Context context, int sid, long timeout, int cache, String trackingId) {
        super(context, sid, timeout, trackingId);
        // The application context is kept so the long-lived handler thread does not hold on to the
        // caller's context.
        this.context = context.getApplicationContext();
        AppUtils.validateSid(sid);
        setPlacementIds(DeviceInfo.getInstance(this.context).getFbIds(sid));
        HandlerThread fbCacheThread = new HandlerThread("fbInterstitial", Process.THREAD_PRIORITY_BACKGROUND);
        fbCacheThread.start();
        handler = new Handler(fbCacheThread.getLooper(), this);
        // An empty id list is only logged here; later refreshes stop in requestAd when
        // nextPlacementId returns null.
        boolean illegal = placementIds.size() <= 0;
        if (illegal) {
            AdLog.d("FacebookInterstitialCacheManager", "Refresh request failed: no available Placement Id");
            Log.e("Du InterstitialAd", "Please setup fbids in DuAdNetwork init method");
        }
        // Sizes outside 1..5 fall back to 1: 0 or 7 gives 1, while 3 stays 3.
        cacheSize = cache <= 0 || cache > 5 ? 1 : cache;
        // The first automatic refresh fires after the configured cache time; handleMessage does
        // not post MSG_AUTO_REFRESH again, so it runs once per manager.
        handler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH, AdConfig.getFbCacheTime(this.context));
    }

    /**
     * Hands out ids in turn and wraps: with three ids, calls return ids 0, 1, 2, 0. If the cursor
     * is past the end because the list shrank, it returns the first id without advancing. It
     * returns null when there are no ids.
     */
    private String nextPlacementId() {
        String id = null;
        synchronized (placementIds) {
            if (placementIds.size() <= 0) {
                return null;
            }
            if (placementIndex >= placementIds.size()) {
                return placementIds.get(0);
            }
            id = placementIds.get(placementIndex);
            placementIndex = (placementIndex + 1) % placementIds.size();
            return id;
        }
    }

    /**
     * Removes entries from the front until one is valid, skipping nulls and destroying expired
     * ones on the way. It returns null when no valid ad remains and reports OK or FAIL either way.
     * It does not start a refresh.
     */
    public NativeAd2 pollAd() {
        FacebookInterstitialWrapper entry = null;
        // find a valid one
        synchronized (cachedAds) {
            while (cachedAds.size() > 0) {
                entry = cachedAds.remove(0);
                if (entry == null) {
                    continue;
                }
                if (entry.isValid()) {
                    break;
                } else {
                    entry.destroy();
                    entry = null;
                }
            }
        }
        StatusReporter.reportFetch(context, entry == null ? "FAIL" : "OK", sid);
        return entry;
    }

    @Override
    public int getCacheSize() {
        return cacheSize;
    }

    @Override
    public int getValidCount() {
        // Also prunes the pool: null and expired entries are removed, and expired ones destroyed,
        // so afterwards the count equals the list size.
        int green = 0;
        synchronized (cachedAds) {
            Iterator<FacebookInterstitialWrapper> itr = cachedAds.iterator();
            while (itr.hasNext()) {
                FacebookInterstitialWrapper entry = itr.next();

                if (entry == null) {
                    itr.remove();
                    continue;
                }

                if (entry.isValid()) {
                    green++;
                } else {
                    itr.remove();
                    entry.destroy();
                }
            }
        }
        return green;
    }

    @Override
    public void setListenEnabled(boolean listen) {
        super.setListenEnabled(listen);

        // Without a network the listen flag is still updated by super, but no refresh is queued.
        if (!AppUtils.isNetworkAvailable(context)) {
            AdLog.d("FacebookInterstitialCacheManager", "network error && sid = " + sid);
            return;
        }

        // The refresh itself runs on the handler thread through MSG_START_REFRESH.
        AdLog.d("FacebookInterstitialCacheManager", "Refresh request...");
        if (cacheSize <= 0) {
            AdLog.d("FacebookInterstitialCacheManager", "Refresh request failed: no available Placement Id");
            return;
        }

        // async refresh
        handler.obtainMessage(MSG_START_REFRESH).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTO_REFRESH:
            case MSG_START_REFRESH:
                // Drops queued start requests so that repeated setListenEnabled calls collapse
                // into this one pass.
                handler.removeMessages(MSG_START_REFRESH);
                // loading stays true until the chain's last load finishes, no placement id is
                // found, or the pool is already full; requests that arrive meanwhile are dropped,
                // not queued.
                if (loading) {
                    AdLog.d("FacebookInterstitialCacheManager", "Refresh request failed: already refreshing");
                    return true;
                }
                loading = true;
                expired = true;
                // see if the pool is green enough, if not send a refresh msg directly
                int green = 0;

                synchronized (cachedAds) {
                    Iterator<FacebookInterstitialWrapper> itr = cachedAds.iterator();
                    while (itr.hasNext()) {
                        FacebookInterstitialWrapper entry = itr.next();

                        if (entry == null) {
                            itr.remove();
                            continue;
                        }

                        if (entry.isValid()) {
                            green++;
                        } else {
                            itr.remove();
                            entry.destroy();
                        }
                    }
                }

                // need counts the missing ads: cacheSize 3 with 1 valid entry gives need 2.
                if (green < cacheSize) {
                    int need = cacheSize - green;
                    if (AdLog.isLogEnabled()) {
                        AdLog.d("FacebookInterstitialCacheManager", "Refresh request send: green = " + green + " ,need = " + need);
                    }
                    handler.obtainMessage(MSG_SEND_REFRESH, need, 0).sendToTarget();
                } else {
                    AdLog.d("FacebookInterstitialCacheManager", "Refresh request OK: green is full");
                    loading = false;
                }

                return true;
            case MSG_SEND_REFRESH:
                // arg1 holds the remaining count. With need 2, requestAd runs with 2, its callback
                // posts 1, requestAd runs with 1, its callback posts 0, and this branch then
                // clears loading.
                int remaining = msg.arg1;
                if (remaining > 0) {
                    requestAd(msg, remaining);
                } else {
                    loading = false;
                    AdLog.d("FacebookInterstitialCacheManager", "Refresh result: DONE for geeen count");
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Starts one SDK load for the next placement id. The listener's finishRefresh posts the
     * follow-up on both success and error, so each chain has one load in flight at a time.
     */
    private void requestAd(Message msg, final int remaining) {
        final String placementId = nextPlacementId();
        AdLog.d("FacebookInterstitialCacheManager", "refresh FB -> id = " + placementId);
        // With no id the chain ends here: both flags are cleared and nothing further is posted.
        if (placementId == null) {
            AdLog.e("DuNativeAd", "No Available Placement ID");
            loading = false;
            expired = false;
            return;
        }
        // ready to load ad
        final FacebookInterstitialWrapper interstitialNativeAdWrapper = new FacebookInterstitialWrapper(this.context, placementId, sid, placementTag);
        // elapsedRealtime measures the load cost without being affected by wall-clock changes.
        final long startRequestTimestamp = SystemClock.elapsedRealtime();

        interstitialNativeAdWrapper.setListener(new InterstitialAdEventListener() {

            @Override
            public void onError(NativeAd2 ad, AdError error) {
                AdLog.d("FacebookInterstitialCacheManager", "onError ad : " + ad + ", code="
                        + error.getErrorCode() + "; msg=" + error.getErrorMessage());
                // The failure still counts as a finished attempt, so the chain goes on with the
                // next id; the outer listener hears of it only when not paused.
                loadFailed = true;
                finishRefresh(error.getErrorCode());

                if (!paused && adListener != null) {
                    adListener.onError(error);
                }
            }

            @Override
            public void onAdLoaded(NativeAd2 ad) {
                AdLog.d("FacebookInterstitialCacheManager", "onAdLoaded ad : " + ad + ", id=" + placementId);

                int timestamp = AdConfig.getNextReportTime(context);
                final Lock displayLock = new ReentrantLock();
                try {
                    displayLock.lock();
                    int current = (int) (System.currentTimeMillis() / 1000);
                    // Placement ids are reported at most once per stored window of 86400 seconds:
                    // if the stored time is 0 and the current epoch second is 1000, it reports and
                    // stores 87400.
                    if (current > timestamp) {
                        AdStats.reportPlacementIds(context, sid, placementIds.toString(), placementTag);
                        AdConfig.setNextReportTime(context, current + 24 * 60 * 60);

                    }
                } finally {
                    displayLock.unlock();
                }
                AdConfig.recordAdLoaded(context);
                AdConfig.recordAdCached(context);

                synchronized (cachedAds) {
                    // The cast holds because this listener is attached only to a
                    // FacebookInterstitialWrapper, which passes itself to its callbacks.
                    cachedAds.add((FacebookInterstitialWrapper) ad);
                }

                finishRefresh(200);
            }

            @Override
            public void onAdClicked(NativeAd2 ad) {
                AdLog.d("FacebookInterstitialCacheManager", "onAdClicked ad : " + ad);
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLoggingImpression(NativeAd2 ad) {
                AdLog.d("FacebookInterstitialCacheManager", "onLoggingImpression ad : " + ad);
            }

            @Override
            public void onInterstitialDisplayed(NativeAd2 ad) {
                AdLog.d("FacebookInterstitialCacheManager", "onInterstitialDisplayed ad : " + ad);
                // Display and dismissal are rebroadcast locally with actions keyed by sid.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(InterstitialActions.INTERSTITIAL_AD_PRESENT.getAction(sid)));
            }

            @Override
            public void onInterstitialDismissed(NativeAd2 ad) {
                AdLog.d("FacebookInterstitialCacheManager", "onInterstitialDismissed ad : " + ad);
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(InterstitialActions.INTERSTITIAL_AD_DISMISSED.getAction(sid)));
            }

            // cost is the number of milliseconds since requestAd started; result is the SDK error
            // code, or 200 on success.
            private void finishRefresh(int result) {
                long cost = SystemClock.elapsedRealtime() - startRequestTimestamp;

                StatusReporter.reportLoadResult(context, sid, result, cost);

                AdLog.d("FacebookInterstitialCacheManager", "Refresh result: id = "
                        + interstitialNativeAdWrapper.getPlacementId() + "; code = " + result);

                // A remaining of 1 posts 0, which ends the chain in handleMessage.
                if (remaining > 0) {
                    // keep going
                    handler.obtainMessage(MSG_SEND_REFRESH, remaining - 1, 0).sendToTarget();
                } else {
                    // done
                    loading = false;
                    AdLog.d("FacebookInterstitialCacheManager", "Refresh result: DONE for green count");
                }
            }
        });
        interstitialNativeAdWrapper.load();
    }

    /**
     * Null or empty input leaves the current ids untouched; otherwise the contents are replaced
     * under the lock. placementIndex is not reset, and nextPlacementId's bound check covers a
     * shorter list.
     */
    private void setPlacementIds(List<String> pids) {
        if (null == pids || pids.size() <= 0) {
            return;
        }
        synchronized (placementIds) {
            placementIds.clear();
            placementIds.addAll(pids);

        }
    }
}
