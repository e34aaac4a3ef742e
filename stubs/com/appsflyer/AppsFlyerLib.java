// Stand-in for the AppsFlyer SDK (4.x API): keeps the dev key it is started with and records every tracked event in the log.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void startTracking(Application application, String key) {
        devKey = key;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Real SDK uploads events; this only logs.
        Log.i("AppsFlyer", "[" + devKey + "] " + eventName + " " + eventValues);
    }
}
