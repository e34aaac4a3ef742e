/*
 * Fans each analytics event out to AppsFlyer, Firebase and Umeng after adding a shared set of
 * device and app parameters from DeviceInfo. reportAliveStatus also limits itself to two reports a
 * day using date-stamped preference counters read by getReportCount and bumped by
 * incrementReportCount.
 */
package net.evroto.applock.analytics;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.cleaner.util.log.LoggerFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.evroto.applock.app.LockApp;
import net.evroto.applock.utils.DateUtils;
import net.evroto.applock.utils.DeviceUtils;
import net.evroto.applock.utils.PrefUtils;

/**
 * 统计事件汇总
 */

public class EventTracker {

    public static void logEvent(Context context, String key, String value) {
        // logEvent sends a one-entry map of key to value, so the event name also appears as a
        // parameter name.
        LoggerFactory.getLogger("event_log").info(String.format("key[%s],value[%s]", key, value));
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        addCommonParams(map);

        AppsFlyerTracker.trackEvent(context, key, map);
        FirebaseTracker.logEvent(context, key, map);
        MobclickAgent.onEvent(context, key, map);
    }

    public static void reportEvent(Context context, String key, Map<String, String> map) {
        LoggerFactory.getLogger("event_log").info(String.format("key[%s],value[%s]", key, "null"));
        // The common parameters are written into the caller's map itself, so it still carries them
        // afterwards.
        addCommonParams(map);
        MobclickAgent.onEvent(context, key, map);
        FirebaseTracker.logEvent(context, key, map);
        AppsFlyerTracker.trackEvent(context, key, map);
    }

    /**
     * 添加通用参数
     */
    private static void addCommonParams(Map<String, String> map) {
        // Each call recomputes every value, including the preference read for uuid and the network
        // lookup.
        map.put("uuid", DeviceInfo.getIdentity());
        //device id
        map.put("aid", DeviceInfo.getDeviceId());
        //app package name
        map.put("appid", LockApp.mContext.getPackageName());
        //network type
        map.put("net", DeviceInfo.getNetworkType());
        //phone brand
        map.put("brand", DeviceInfo.getBrand());
        //phone model
        map.put("model", DeviceInfo.getModel());
        //os version
        map.put("os_ver", DeviceInfo.getOsVersion());
        //app version
        map.put("app_ver", DeviceInfo.getAppVersion());
        //language
        map.put("language", Locale.getDefault().getLanguage());
    }


    /**
     * Alive events
     */

    public static void reportAliveStatus() {

        int reportAliveCount = getReportCount("pre_key_alive_report_times");
        // Counts are kept per date string, so this gate allows two reports on a given day: counts
        // 0 and 1 pass and are bumped, count 2 returns.
        if (reportAliveCount >= 2) {
            return;
        }

        Map<String, String> aliveMap = new HashMap<>();
        boolean hasUsageAccess = DeviceUtils.hasUsageStatsPermission(LockApp.mContext);
        // The permission state is sent as the parameter name with an empty value, one name from
        // each pair.
        aliveMap.put(hasUsageAccess ? "Permission_allow" : "Permission_Not_allowed", "");

        boolean hasDrawOverlay;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasDrawOverlay = Settings.canDrawOverlays(LockApp.mContext);
        } else {
            // Before API 23 drawing overlays needs no runtime grant, so it counts as allowed.
            hasDrawOverlay = true;
        }
        aliveMap.put(hasDrawOverlay ? "unlockPermission_allow" : "unlockpermission_not_allowed", "");
        reportEvent(LockApp.mContext, "app_alive", aliveMap);

        // Counted only after reportEvent returns, so an exception while reporting leaves the count
        // unchanged.
        incrementReportCount("pre_key_alive_report_times");

    }

    /**
     * 获取当天已经上报的次数
     */
    public static int getReportCount(String prefKey) {
        try {
            // The key is prefKey plus today's formatted date, so a new date starts a fresh count
            // at 0; an IllegalArgumentException in this block also yields 0.
            String nowDate = DateUtils.formatTime(System.currentTimeMillis(), DateUtils.datePattern);
            return PrefUtils.getInt(LockApp.mContext, prefKey + nowDate, 0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 当天次数自增1
     */
    public static void incrementReportCount(String prefKey) {
        try {
            // Reads the same date-stamped key as getReportCount and stores that count plus one.
            String countKey = prefKey + DateUtils.formatTime(System.currentTimeMillis(), DateUtils.datePattern);
            PrefUtils.putInt(countKey, PrefUtils.getInt(LockApp.mContext, countKey, 0) + 1);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

}
