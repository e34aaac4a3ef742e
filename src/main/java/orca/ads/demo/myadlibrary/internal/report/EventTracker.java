/*
 * Forwards ad analytics events to a single registered EventListener through an eagerly created
 * shared instance. getInstance stores the application context in a static field, and the report
 * methods later pass it to AdConfig to look up the current segment. When a config and a segment
 * exist, the segment id is sent as the listener's last argument; otherwise that argument is null.
 * Every report method does nothing until setListener has supplied a listener.
 */
package orca.ads.demo.myadlibrary.internal.report;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import orca.ads.demo.myadlibrary.internal.ad.config.AdConfig;
import orca.ads.demo.myadlibrary.internal.storage.Logger;

public class EventTracker {
	private EventListener listener = null;
    private static Context appContext;

    /**
     * Returns the same instance on every call; a null context leaves any previously stored context
     * in place.
     */
    public static EventTracker getInstance(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        return instance;
    }

	private static EventTracker instance = new EventTracker();

	public void setListener(EventListener listener) {
		this.listener = listener;
	}

	/**
	 * The content string is only written to the debug log, and only when no segment is found; the
	 * listener always receives a null label and value and a fresh empty map.
	 */
	public void reportEvent(String eventType, String content) {
		if (listener != null) {
            if (AdConfig.getInstance(appContext) != null && AdConfig.getInstance(appContext).getSegment() != null) {
                listener.onEvent(eventType, null, null, new HashMap<String, String>(), String.valueOf(AdConfig.getInstance(appContext).getSegment().segmentId));
            }else {
                Logger.debug(Logger.TAG, eventType + content);
                listener.onEvent(eventType, null, null, new HashMap<String, String>(), null);
            }
		}
	}

    public void reportEventPlain(String eventType, String content) {
        if (listener != null) {
            Logger.debug(Logger.TAG, eventType + content);
            listener.onEvent(eventType, null, null, new HashMap<String, String>(), null);
        }
    }

	/**
	 * extraMap is passed to the listener as given, including null; a null map only changes which
	 * log line is written.
	 */
	public void reportEventWithMap(String eventName, String eventLabel, String gain,
			Long eventValue, Map<String, String> extraMap) {
		if (listener != null) {
            if (AdConfig.getInstance(appContext) != null && AdConfig.getInstance(appContext).getSegment() != null) {
                if (extraMap != null){
                    Logger.debug(Logger.TAG,eventName+"    MAP:"+extraMap.toString()+"label:" +eventLabel + gain+"----sigmentid:"+String.valueOf(AdConfig.getInstance(appContext).getSegment().segmentId));
                } else {
                    Logger.debug(Logger.TAG,eventName+"   "  + gain+"----sigmentid:"+String.valueOf(AdConfig.getInstance(appContext).getSegment().segmentId));
                }
                listener.onEvent(eventName, eventLabel, eventValue, extraMap, String.valueOf(AdConfig.getInstance(appContext).getSegment().segmentId));
            }else {
                Logger.debug(Logger.TAG, eventName+"  " + gain);
                listener.onEvent(eventName, eventLabel, eventValue, extraMap, null);
            }
		}
	}

}
