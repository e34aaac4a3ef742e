package com.google.android.gms.cleaner;

/**
 * The parts of the cleaner SDK that the charger SDK and the cleaner analytics call.
 */
public class CleanerSdk {

    /**
     * Defaults to true. It is volatile so a later read on any thread sees the last write without
     * locking.
     */
    static volatile boolean sUseRealUserPresent = true;

    /**
     * Implemented by the host to receive cleaner analytics events.
     */
    public interface AnalyticsProvider {
        void sendEvent(String category, String action, String label, String value, String extra, String eid);

        void sendCountableEvent(String category, String action, String label);
    }

    // Whether the cleaner trusts the system's USER_PRESENT (true) or waits for the charger locker.
    public static void useRealUserPresent(boolean on) {
        sUseRealUserPresent = on;
    }
}
