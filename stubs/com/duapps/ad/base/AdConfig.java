// Stand-in for the DU ad platform's settings store, kept in SharedPreferences.
package com.duapps.ad.base;

import android.content.Context;
import android.content.SharedPreferences;

public class AdConfig {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("du_ad_config", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean("enabled", false);
    }

    public static void enable(Context context) {
        prefs(context).edit().putBoolean("enabled", true).apply();
    }

    public static boolean isNetworkEnabled(Context context) {
        return prefs(context).getBoolean("network_enabled", true);
    }

    /** JSON array of browser packages, or null for the built-in list. */
    public static String getPriorityBrowsersConfig(Context context) {
        return prefs(context).getString("priority_browsers", null);
    }

    /** How long a loaded Facebook ad stays usable, in ms (one hour unless set). */
    public static long getFbCacheTime(Context context) {
        return prefs(context).getLong("fb_cache_time", 60 * 60 * 1000L);
    }

    public static int getNextReportTime(Context context) {
        return prefs(context).getInt("next_report_time", 0);
    }

    public static void setNextReportTime(Context context, int seconds) {
        prefs(context).edit().putInt("next_report_time", seconds).apply();
    }

    public static void recordAdLoaded(Context context) {
        increment(context, "ads_loaded");
    }

    public static void recordAdCached(Context context) {
        increment(context, "ads_cached");
    }

    private static synchronized void increment(Context context, String key) {
        SharedPreferences p = prefs(context);
        p.edit().putInt(key, p.getInt(key, 0) + 1).apply();
    }
}
