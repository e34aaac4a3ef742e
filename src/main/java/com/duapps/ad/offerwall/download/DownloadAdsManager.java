/*
 * Keeps one page of download ads for an id: loadPage clears the list and polls AdRequestManager,
 * and the callback drops installed packages, runs AdListFilter, wraps the remaining AdData in
 * DownloadNativeAd and posts onAdsArrival or onAdsError to the main thread. The ad list is shared
 * by the poll callback, the query methods and a local broadcast receiver, and every access
 * synchronizes on the list itself. The receiver is registered in the constructor and removed by
 * release(), which also drops the listener. hasMorePages works from the last successful PollData.
 */
package com.duapps.ad.offerwall.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.duapps.ad.base.AdListFilter;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.AdRequestManager;
import com.duapps.ad.base.ClickRecordManager;
import com.duapps.ad.base.RequestCallback;
import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.DownloadNativeAd;
import com.duapps.ad.entity.PollData;
import com.duapps.ad.entity.nativead.NativeAd;
import com.duapps.ad.internal.util.AppUtils;
import com.duapps.ad.stats.StatusReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * DownloadAds本地管理
 */
public class DownloadAdsManager {
    private int placementId;
    /**
     * Holds only DownloadNativeAd instances; getValidCount casts every element to that type.
     */
    private List<NativeAd> ads = new ArrayList<NativeAd>();
    /**
     * Null until the first successful poll, during which hasMorePages answers true.
     */
    private PollData pageInfo;
    /**
     * Set in onStart and cleared on success or failure; the presenter reads it to avoid starting a
     * second poll.
     */
    private boolean loading;
    private boolean loaded;
    private Context context;
    private DownloadAdsListener listener;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread
     * delivers the poll result.
     */
    private Handler mainHandler;
    private int pageSize;

    public DownloadAdsManager(int placementId, Context context, DownloadAdsListener listener, int pageSize) {
        this.placementId = placementId;
        this.context = context;
        this.listener = listener;
        this.pageSize = pageSize;
        mainHandler = new Handler(Looper.getMainLooper());
        // Registered on construction, so each instance needs release() to unregister.
        registerPreparseReceiver();
    }

    public DownloadAdsManager(int placementId, Context context, DownloadAdsListener listener) {
        this(placementId, context, listener, 20);
    }

    /**
     * Clearing first makes getValidCount return 0 until the new page arrives.
     */
    public void loadPage(int loadType) {
        loaded = false;
        synchronized (ads) {
            ads.clear();
        }
        // Page size is the one given to the constructor, 20 by default.
        AdRequestManager.getInstance(context.getApplicationContext()).pollAds(placementId, loadType, pollCallback, pageSize);
    }

    RequestCallback<PollData> pollCallback = new RequestCallback<PollData>() {

        @Override
        public void onStart() {
            loading = true;
        }

        @Override
        public void onSuccess(int resultCode, final PollData pollData) {
            loaded = true;
            loading = false;
            // Any other result code, or null data, clears loading without calling the listener, so
            // the presenter waits for its own timeout.
            if (resultCode == 200 && pollData != null) {
                pageInfo = pollData;
                List<AdData> rawList = pollData.adList;

                //去掉已经安装的广告
                List<AdData> pureList = filterInstalled(rawList);
                List<AdData> cacheList = AdListFilter.filter(context, pureList);

                synchronized (ads) {
                    // When filtering leaves nothing, the list stays empty, an empty result is
                    // reported for the id, and the listener gets onAdsError instead of
                    // onAdsArrival.
                    if (cacheList.size() > 0) {
                        ads.clear();
                        for (AdData adData : cacheList) {
                            ads.add(new DownloadNativeAd(context, adData, null, "offerwall"));
                        }
                    } else {
                        StatusReporter.reportEmpty(context, placementId);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onAdsError();
                                }
                            }
                        });
                        return;
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            AdLog.d("DownloadAdsManager2", "Download ads poll data... , size:" + getValidCount());
                            listener.onAdsArrival();
                        }
                    }
                });
                return;
            }
        }

        @Override
        public void onFail(int errorCode, String msg) {
            loading = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdsError();
                    }
                }
            });
        }
    };

    /**
     * Returns a new list holding only entries whose package is not installed at the moment of the
     * call; the input is left unchanged.
     */
    private List<AdData> filterInstalled(List<AdData> originList) {
        List<AdData> pureList = new ArrayList<AdData>();
        for (AdData adData : originList) {
            if (!AppUtils.isPackageInstalled(context, adData.pkg)) {
                pureList.add(adData);
            }
        }
        return pureList;
    }

    /**
     * Rechecks installation on every call, so the result can fall below the list size once the
     * user installs an offered app after the poll.
     */
    public int getValidCount() {
        synchronized (ads) {
            int result = 0;
            for (NativeAd ad : ads) {
                DownloadNativeAd downloadAd = (DownloadNativeAd) ad;
                String pkg = downloadAd.getRecord().pkg;
                if (!AppUtils.isPackageInstalled(context, pkg)) {
                    result++;
                }
            }
            return result;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Returns every ad whose getAdChoicesView yields AdData, installed or not; entries with type 2
     * are also handed to ClickRecordManager on each call.
     */
    public List<NativeAd> collectAds() {
        List<NativeAd> result = new ArrayList<NativeAd>();

        synchronized (ads) {
            List<AdData> clickrecords = new ArrayList<AdData>();
            for (NativeAd ad : ads) {
                AdData adData = (AdData) ad.getAdChoicesView();
                if (adData != null && adData.type == 2) {
                    clickrecords.add(adData);
                }
                if (adData != null) {
                    result.add(ad);
                }
            }
            if (clickrecords.size() > 0) {
                ClickRecordManager recordManager = ClickRecordManager.getInstance(context);
                recordManager.addRecords(clickrecords);
            }
            return result;
        }
    }

    /**
     * Example: totalCount 45 and pageSize 20 give 45 / 20 = 2 plus one for the remainder 5, so 3
     * pages; pageIndex 2 gives 3 <= 3, true, and pageIndex 3 gives false. A totalCount of zero or
     * below counts as 1, and a pageSize of 0 counts as 1, which keeps the division from failing.
     */
    public boolean hasMorePages() {
        if (pageInfo == null) {
            return true;
        }
        int count = pageInfo.totalCount <= 0 ? 1 : pageInfo.totalCount;
        int pageSize = pageInfo.pageSize == 0 ? 1 : pageInfo.pageSize;
        int totalPages = count / pageSize;
        totalPages = count % pageSize != 0 ? totalPages + 1 : totalPages;
        return pageInfo.pageIndex + 1 <= totalPages;
    }

    /**
     * Any exception during registration is swallowed, leaving the manager without pre-parse
     * updates.
     */
    private void registerPreparseReceiver() {
        try {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.registerReceiver(preparseReceiver, new IntentFilter("action_notify_preparse_cache_result"));
        } catch (Exception e) {
            // eat it
        }
    }

    private void unregisterPreparseReceiver() {
        try {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.unregisterReceiver(preparseReceiver);
        } catch (Exception e) {
            // eat it
        }
    }

    private BroadcastReceiver preparseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_notify_preparse_cache_result".equals(intent.getAction())) {
                long adId = intent.getLongExtra("ad_id", -1);
                // A missing result extra reads as 0, which is treated like a failed pre-parse for
                // a matching id.
                int result = intent.getIntExtra("parse_result_type", 0);
                synchronized (ads) {
                    if (ads != null && ads.size() > 0) {
                        Iterator<NativeAd> adIterator = ads.iterator();
                        while (adIterator.hasNext()) {
                            AdData adData = (AdData) adIterator.next().getAdChoicesView();
                            // drop the ad whose pre-parse did not succeed
                            if (adData.id == adId && result != 1) {
                                adIterator.remove();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Clearing the listener first means results already posted to the main thread find it null and
     * notify nobody.
     */
    public void release() {
        listener = null;
        synchronized (ads) {
            ads.clear();
        }
        unregisterPreparseReceiver();
    }
}
