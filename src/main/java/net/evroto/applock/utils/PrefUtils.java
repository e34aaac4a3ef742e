/*
 * Reads and writes int and boolean values in a single private SharedPreferences file named
 * pref_utils. The overloads without a Context delegate to the Context versions using
 * LockApp.mContext, so that field must be set before they are called.
 */
package net.evroto.applock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.evroto.applock.app.LockApp;

public class PrefUtils {


    public static boolean putInt(String key, int value) {
        return putInt(LockApp.mContext, key, value);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded, and this method passes that result back.
        return editor.commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(LockApp.mContext, key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        return putBoolean(LockApp.mContext, key, value);
    }


    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; reading a key that was stored with another
        // type, such as a boolean, throws ClassCastException.
        return sp.getInt(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

}
