// Stand-in for the DU ad platform's event reports: logged, not sent.
package com.duapps.ad.stats;

import android.content.Context;
import android.util.Log;

public class AdStats {
    private static final String TAG = "DuAdStats";

    public static void reportShow(Context context, int sid, String trackingId) {
        Log.i(TAG, "show sid=" + sid + " tag=" + trackingId);
    }

    public static void reportClick(Context context, int sid, String trackingId) {
        Log.i(TAG, "click sid=" + sid + " tag=" + trackingId);
    }

    public static void reportClose(Context context, int pid) {
        Log.i(TAG, "close pid=" + pid);
    }

    public static void reportPlacementIds(Context context, int sid, String ids, String trackingId) {
        Log.i(TAG, "placements sid=" + sid + " ids=" + ids + " tag=" + trackingId);
    }
}
