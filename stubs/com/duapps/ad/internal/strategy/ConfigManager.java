// Stand-in for the DU ad platform's per-placement strategy: the banner refresh interval.
package com.duapps.ad.internal.strategy;

import android.content.Context;

public class ConfigManager {
    private static ConfigManager instance;

    public static class Strategy {
        /** Refresh interval in ms. */
        public int interval = 10 * 1000;
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public Strategy getStrategy(int pid, boolean banner, boolean refresh) {
        return new Strategy();
    }
}
