// Stand-in for the DU ad server's offer-wall poll: pages of placeholder download ads.
package com.duapps.ad.base;

import android.content.Context;

import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.PollData;

import java.util.ArrayList;

public class AdRequestManager {
    /** Ads the stand-in server holds for each placement. */
    static final int TOTAL_ADS = 30;
    private static AdRequestManager instance;

    public static synchronized AdRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdRequestManager();
        }
        return instance;
    }

    /** Answers on a worker thread with page {@code page} (1-based) of {@code pageSize} ads. */
    public void pollAds(final int pid, final int page, final RequestCallback<PollData> callback, final int pageSize) {
        callback.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                PollData data = new PollData();
                data.adList = new ArrayList<>();
                data.totalCount = TOTAL_ADS;
                data.pageSize = pageSize;
                data.pageIndex = page;
                for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, TOTAL_ADS); i++) {
                    AdData ad = new AdData();
                    ad.id = pid * 1000L + i;
                    ad.pkg = "com.example.offer" + i;
                    ad.type = i % 2 == 0 ? 1 : 2;
                    data.adList.add(ad);
                }
                callback.onSuccess(200, data);
            }
        }).start();
    }
}
