/*
 * Each call fetches the default preferences from the Context afresh.
 */
package com.quavetia.commonlibrary.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Strings in the app's default shared preferences.
 */
public class PrefsUtils {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getString sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
