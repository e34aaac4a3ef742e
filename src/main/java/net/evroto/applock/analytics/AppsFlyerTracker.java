package net.evroto.applock.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies the string map into a Map<String, Object> for the call on AppsFlyerLib. The caller's map is not
 * passed on itself.
 */
public class AppsFlyerTracker {

    public static void trackEvent(Context context, String eventName, Map<String, String> map) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.putAll(map);
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);
    }
}
