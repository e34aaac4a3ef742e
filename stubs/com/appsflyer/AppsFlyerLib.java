// Stand-in for the AppsFlyer SDK (4.x API): keeps the dev key it is started with and records every tracked event in memory.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    private String devKey;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void startTracking(Application application, String key) {
        devKey = key;
    }

    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", "[" + devKey + "] " + eventName + " " + eventValues);
        events.add(new AbstractMap.SimpleEntry<String, Map<String, Object>>(eventName, new HashMap<>(eventValues)));
    }

    public synchronized List<Map.Entry<String, Map<String, Object>>> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
