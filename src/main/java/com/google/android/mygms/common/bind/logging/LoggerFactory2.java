/*
 * Returns a new ungated short-form Logger for the tag on each call.
 */
package com.google.android.mygms.common.bind.logging;

public class LoggerFactory2 {
    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
