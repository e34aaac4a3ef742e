/*
 * Passes the enabled flag's read and write through to AdConfig, each time handing it the
 * application context instead of the context the caller gave.
 */
package com.duapps.ad.internal.util;

import android.content.Context;

import com.duapps.ad.base.AdConfig;

public class AppContextHelper {
    public static boolean isEnabled(Context context) {
        return AdConfig.isEnabled(context.getApplicationContext());
    }

    public static void enable(Context context) {
        AdConfig.enable(context.getApplicationContext());
    }
}
