/*
 * Reads and writes typed values in the single private SharedPreferences file "mopub_ad_pref",
 * which every method here opens by name. putString, putLong and putInt commit synchronously and
 * return commit's success flag. Cache switches are booleans under keys built from "cache_work_"
 * plus an ad position id, and they read as true when unset.
 */
package orca.ads.demo.myadlibrary.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;
import orca.ads.demo.myadlibrary.internal.ad.config.AdConfig;

/**
 * Prefs的辅助类
 */

public class Prefs {
    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("mopub_ad_pref",
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("mopub_ad_pref",
                Context.MODE_PRIVATE).edit();
        prefEditor.putString(key, value);
        // commit blocks until the write finishes and reports whether it succeeded, and that flag
        // is what this method returns.
        return prefEditor.commit();
    }

    /**
     * 获得整型的参数
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences("mopub_ad_pref",
                Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * 存入整型参数
     */
    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("mopub_ad_pref",
                Context.MODE_PRIVATE).edit();
        prefEditor.putLong(key, value);
        return prefEditor.commit();
    }

    /**
     * 获得整型的参数
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("mopub_ad_pref",
                Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * 存入整型参数
     */
    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("mopub_ad_pref",
                Context.MODE_PRIVATE).edit();
        prefEditor.putInt(key, value);
        return prefEditor.commit();
    }

    /**
     * 返回给定广告位是否能继续缓存,默认都是true
     * 当返回false时则不能缓存
     */
    public static boolean getCacheWork(Context context, String adPositionID) {
        boolean defaultReturn = true;

        return context.getSharedPreferences("mopub_ad_pref", Context.MODE_PRIVATE)
                .getBoolean("cache_work_" + adPositionID, defaultReturn);
    }

    /**
     * 读取广告位加后缀对应的开关，默认返回true，不影响当前逻辑
     * 开关关闭时打印log
     *
     * @param adPositionID 判断广告位
     * @param strIsQuickAd 开关键的后缀
     * @return 当返回false时则不能缓存(对应开关已经被关闭掉了)
     */
    public static boolean checkCacheWork(Context context, String adPositionID, String strIsQuickAd) {
        boolean result = true;
        // The suffix is appended directly, so id "12" with suffix "_q" reads key
        // "cache_work_12_q"; an unset key keeps the true default.
        result = context.getSharedPreferences("mopub_ad_pref", Context.MODE_PRIVATE)
                .getBoolean("cache_work_" + adPositionID + strIsQuickAd, result);

        //返回false打印log
        if (!result) {//开关关闭

            Logger.debug(Logger.TAG, "logic -->      nodeId:" + adPositionID + "当前平台被内部广告位主动关闭");
        }

        return result;
    }

    /**
     * 返回以config_full_path中保存的路径为键所存的内容
     */
    public static String getConfigPath(Context context) {
        // This is a two-step lookup: the value stored under "config_full_path" is itself used as
        // the key, so if it holds "a", the result is whatever is stored under "a", or an empty
        // string when nothing is.
        String key = getString(context, "config_full_path", "");
        String restr = getString(context, key, "");
        return restr;
    }

    /**
     * 存入后更新广告config
     */
    public static void putStringAndRefresh(Context context, String key, String value) {
        putString(context, key, value);
        //存入后更新广告config
        AdConfig.getInstance(context).refresh();
    }

}
