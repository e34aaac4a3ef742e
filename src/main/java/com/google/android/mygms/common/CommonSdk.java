/*
 * Keeps one process-wide instance of each device-state subject, created and started lazily on
 * first request, and decides whether the current region is allowed. The getters are synchronized,
 * so concurrent first calls still create and start a subject once. init only hands the event
 * listener to Analytics2, through which the region check reports its result.
 */
package com.google.android.mygms.common;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.mygms.common.analytics.Analytics2;
import com.google.android.mygms.common.subject.BatterySubject;
import com.google.android.mygms.common.subject.MemorySubject;
import com.google.android.mygms.common.subject.SettingsSubject;
import com.google.android.mygms.common.subject.TemperatureSubject;
import com.google.android.mygms.common.subject.TimeSubject;
import com.google.android.mygms.common.subject.WifiSubject;

import java.util.List;
import java.util.Locale;

/**
 * Owns the device-state subjects (each started once, on the application context) and the region
 * gate, which reports through Analytics2.
 */
public class CommonSdk {

    /**
     * Sink for counted analytics events, handed to Analytics2 by init.
     */
    public interface CountableEventListener {
        void sendCountableEvent(String category, String action, String label);
    }

    static WifiSubject sWifiSubject;
    static SettingsSubject sSettingsSubject;
    static BatterySubject sBatterySubject;
    static MemorySubject sMemorySubject;
    static TemperatureSubject sTemperatureSubject;
    static TimeSubject sTimeSubject;

    public static void init(Context context, CountableEventListener listener) {
        Analytics2.setProvider(listener);
    }

    public static synchronized WifiSubject getWifiSubject(Context context) {
        if (sWifiSubject == null) {
            sWifiSubject = new WifiSubject();
            // Started with the application context so an activity passed in is not kept alive by
            // this static; later calls return the same instance whatever context they pass.
            sWifiSubject.start(context.getApplicationContext());
        }
        return sWifiSubject;
    }

    public static synchronized SettingsSubject getSettingsSubject(Context context) {
        if (sSettingsSubject == null) {
            sSettingsSubject = new SettingsSubject();
            sSettingsSubject.start(context.getApplicationContext());
        }
        return sSettingsSubject;
    }

    public static synchronized BatterySubject getBatterySubject(Context context) {
        if (sBatterySubject == null) {
            sBatterySubject = new BatterySubject();
            sBatterySubject.start(context.getApplicationContext());
        }
        return sBatterySubject;
    }

    public static synchronized MemorySubject getMemorySubject(Context context) {
        if (sMemorySubject == null) {
            sMemorySubject = new MemorySubject();
            sMemorySubject.start(context.getApplicationContext());
        }
        return sMemorySubject;
    }

    public static synchronized TemperatureSubject getTemperatureSubject(Context context) {
        if (sTemperatureSubject == null) {
            sTemperatureSubject = new TemperatureSubject();
            sTemperatureSubject.start(context.getApplicationContext());
        }
        return sTemperatureSubject;
    }

    public static synchronized TimeSubject getTimeSubject(Context context) {
        if (sTimeSubject == null) {
            sTimeSubject = new TimeSubject();
            sTimeSubject.start(context.getApplicationContext());
        }
        return sTimeSubject;
    }

    /**
     * False when the locale's country, the network operator's MCC or the SIM's (IMSI) MCC is in
     * the blocked list (entries such as "XX" or "999").
     */
    public static boolean isLocationAllowed(Context context, List<String> blocked) {
        // A null or empty list allows every region without reading the locale or telephony state.
        if (blocked != null && !blocked.isEmpty()) {
            String country = Locale.getDefault().getCountry();
            if (blocked.contains(country)) {
                Analytics2.sendLocaleBlocked(country);
                return false;
            }
            // With no telephony service both MCC lookups yield null and are skipped.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The operator string starts with the MCC, e.g. "310260" gives "310".
            String mcc = mcc(tm != null ? tm.getNetworkOperator() : null);
            if (mcc != null && blocked.contains(mcc)) {
                Analytics2.sendMccBlocked(mcc);
                return false;
            }
            String imsiMcc = mcc(tm != null ? tm.getSimOperator() : null);
            if (imsiMcc != null && blocked.contains(imsiMcc)) {
                Analytics2.sendImsiMccBlocked(imsiMcc);
                return false;
            }
        }
        // Each call sends exactly one event: the blocked event of the first matching check, or
        // this allowed event.
        Analytics2.sendLocationAllowed();
        return true;
    }

    private static String mcc(String operator) {
        // Any operator shorter than three characters yields null, so it is never looked up.
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : null;
    }
}
