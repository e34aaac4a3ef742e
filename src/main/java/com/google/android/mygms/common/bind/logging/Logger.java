/*
 * Writes to android.util.Log under one tag with no level gate.
 */
package com.google.android.mygms.common.bind.logging;

import android.util.Log;

/**
 * Short-form tagged logger of the common SDK (d/w/e over android.util.Log).
 */
public class Logger {
    final String mTag;

    Logger(String tag) {
        mTag = tag;
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(mTag, Log.DEBUG);
    }

    /**
     * Logs unconditionally; callers who want the device's debug setting check isDebugEnabled
     * first.
     */
    public void d(String msg) {
        Log.d(mTag, msg);
    }

    public void w(String msg) {
        Log.w(mTag, msg);
    }

    public void e(String msg, Throwable t) {
        Log.e(mTag, msg, t);
    }
}
