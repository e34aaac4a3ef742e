/*
 * Thin wrappers over android.util.Log at four levels. Each passes the message through
 * String.valueOf, so a null message is logged as the text "null".
 */
package orca.ads.demo.myadlibrary.internal.storage;

import android.util.Log;

/**
 * Log output of the ad library, one tag per kind of message.
 */
public class Logger {

    /**
     * The tags let log output be filtered by kind: callers choose the tag, and the method chosen
     * sets the level.
     */
    public static final String TAG = "AdSDK";
    public static final String ALT_TAG = "AdSDK_logic";
    public static final String REPORT = "AdSDK_report";
    public static final String EVENT_TAG = "AdSDK_event";

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
