/*
 * Forwards named countable events to one static listener under the fixed category commonsdk. Each
 * public send method supplies its own action string and an optional label, then funnels into one
 * private routine that logs and, when allowed, delivers the event. A listener must be installed
 * through setProvider before events can reach it; until then each event is only logged as a
 * warning and dropped.
 */
package com.google.android.mygms.common.analytics;

import com.google.android.mygms.common.CommonSdk;
import com.google.android.mygms.common.bind.logging.Logger;
import com.google.android.mygms.common.bind.logging.LoggerFactory2;

public class Analytics2 {
    static final Logger log = LoggerFactory2.getLogger("Analytics");
    /**
     * Shared by all callers; replacing it redirects every later event, and setting null sends
     * events back to the warning-and-drop path.
     */
    static CommonSdk.CountableEventListener provider;
    static boolean enabled = true;

    public static void setProvider(CommonSdk.CountableEventListener cl) {
        provider = cl;
    }

    private static void sendCountableEvent(String action, String label) {
        if (provider == null) {
            log.w("sendCountableEvent without provider"
                    + " enabled:" + enabled
                    + " category:commonsdk"
                    + " action:" + action
                    + " label:" + label);
            return;
        }
        if (log.isDebugEnabled()) {
            log.d("sendCountableEvent"
                    + " enabled:" + enabled
                    + " category:commonsdk"
                    + " action:" + action
                    + " label:" + label);
        }
        // The enabled check comes after the debug log, so suppressed events still show up in debug
        // output.
        if (!enabled) {
            return;
        }
        provider.sendCountableEvent("commonsdk", action, label);
    }

    public static void sendLocaleBlocked(String locale) {
        sendCountableEvent("commonsdk_location_blocked_locale", locale);
    }

    public static void sendMccBlocked(String mcc) {
        sendCountableEvent("commonsdk_location_blocked_network_operator_mcc", mcc);
    }

    public static void sendImsiMccBlocked(String mcc) {
        sendCountableEvent("commonsdk_location_blocked_imsi_mcc", mcc);
    }

    public static void sendLocationAllowed() {
        sendCountableEvent("commonsdk_location_allowed", null);
    }

    public static void sendLocationAllowedInTestMode() {
        sendCountableEvent("commonsdk_location_allowed_in_test_mode", null);
    }
}
