package orca.ads.demo.myadlibrary.internal.report;

import java.util.Map;

/**
 * Receives the library's ad events; the host app forwards them to its analytics.
 */
public interface EventListener {

    /**
     * eventValue is a boxed Long and can be null.
     */
    void onEvent(String eventName, String eventLabel, Long eventValue, Map<String, String> extraMap, String segmentId);
}
