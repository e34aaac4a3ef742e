// Stand-in for the DU ad platform's status reports: logged, not sent.
package com.duapps.ad.stats;

import android.content.Context;
import android.util.Log;

public class StatusReporter {
    private static final String TAG = "DuAdStatus";

    public static void reportFetch(Context context, String result, int sid) {
        Log.i(TAG, "fetch " + result + " sid=" + sid);
    }

    public static void reportLoadResult(Context context, int sid, int code, long costMs) {
        Log.i(TAG, "load sid=" + sid + " code=" + code + " cost=" + costMs);
    }

    public static void reportEmpty(Context context, int pid) {
        Log.i(TAG, "empty pid=" + pid);
    }
}
