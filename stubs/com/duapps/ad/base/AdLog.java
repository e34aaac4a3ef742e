// Stand-in for the DU ad platform's logger: writes to logcat.
package com.duapps.ad.base;

import android.util.Log;

public class AdLog {
    public static boolean isLogEnabled() {
        return Log.isLoggable("DuAd", Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
