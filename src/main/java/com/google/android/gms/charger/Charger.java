/*
 * Static front door to the ChargerMgr singleton. startInit hands the whole Config to init, which
 * registers for device events and starts the server sync. Each update method instead changes
 * fields of the kept Config returned by getConfig and then calls onConfigChanged, so the change is
 * saved and broadcast before any Analytics report. The update methods work without startInit,
 * because getInstance already restores the saved Config. getExtra turns the Thrift bytes carried
 * by the broadcast back into objects.
 */
package com.google.android.gms.charger;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.charger.analytics.Analytics;
import com.google.android.gms.charger.mgr.ChargerMgr;
import com.google.android.gms.charger.model.Config;
import com.google.android.mygms.common.thrift.ThriftUtils;

/**
 * Entry points into the SDK engine (ChargerMgr). Each startUpdateConfig* call copies only its own
 * field from the caller's Config into the kept one, which ChargerMgr saves and broadcasts.
 */
public class Charger {

    /**
     * Action of the broadcast sent by ChargerMgr.onConfigChanged to this app's package only; its
     * extras 'config' and 'config_info' hold Thrift bytes that getExtra reads.
     */
    public static final String ACTION_CONFIG_UPDATED = "mobi.android.adlibrary.CONFIG_UPDATED";

    @SuppressWarnings("unchecked")
    public static <T> T getExtra(Intent intent, String key, Class<T> clazz) {
        // Yields null when the extra is missing, for example 'config_info' before the first
        // successful sync, because ChargerMgr adds it only once a ConfigInfo exists.
        byte[] bytes = intent.getByteArrayExtra(key);
        return bytes != null ? (T) ThriftUtils.deserialize(bytes, (Class) clazz) : null;
    }

    public static void startInit(Context context, Config config) {
        ChargerMgr.getInstance(context).init(config);
    }

    public static void startUpdateConfigUseRealUserPresent(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        // The kept Config is changed in place before onConfigChanged, which serializes whatever it
        // holds at that moment; reversing the two calls would save and broadcast the old value.
        mgr.getConfig().setUseRealUserPresent(config.getUseRealUserPresent());
        mgr.onConfigChanged();
    }

    public static void startUpdateConfigChargerEnabled(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        mgr.getConfig().setChargeEnabled(config.isChargeEnabled());
        mgr.onConfigChanged();
        // Reported after the save, with the caller's flag and the kept ConfigInfo, which is still
        // null if no sync has succeeded yet.
        Analytics.onUserChangeCharger(config.isChargeEnabled(), mgr.getConfigInfo());
    }

    public static void startUpdateConfigTitleResourceId(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        mgr.getConfig().setTitleResId(config.getTitleResId());
        mgr.onConfigChanged();
        Analytics.onUserChangeTitleResourceId(mgr.getConfigInfo());
    }

    public static void startUpdateConfigIconResourceId(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        mgr.getConfig().setIconResId(config.getIconResId());
        mgr.onConfigChanged();
        Analytics.onUserChangeIconResourceId(mgr.getConfigInfo());
    }

    public static void startUpdateConfigNameDescResourceId(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        // Only fields that are set on the caller's Config are copied, so a Config carrying just a
        // name keeps the stored description; the other update methods copy their field
        // unconditionally.
        if (config.isSetChargerNameResId()) {
            mgr.getConfig().setChargerNameResId(config.getChargerNameResId());
        }
        if (config.isSetChargerDescResId()) {
            mgr.getConfig().setChargerDescResId(config.getChargerDescResId());
        }
        mgr.onConfigChanged();
        Analytics.onUserChangeNameDescResourceId(mgr.getConfigInfo());
    }

    public static void startUpdateConfigLockerEnabled(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        mgr.getConfig().setLockerEnabled(config.isLockerEnabled());
        mgr.onConfigChanged();
        Analytics.onUserChangeLocker(config.isLockerEnabled(), mgr.getConfigInfo());
    }

    public static void startUpdateConfigLockerTitleResourceId(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        mgr.getConfig().setLockerTitleResId(config.getLockerTitleResId());
        // Unlike the charger title, icon and name updates, the locker title, locker icon and
        // notification icon updates send no Analytics event.
        mgr.onConfigChanged();
    }

    public static void startUpdateConfigLockerIconResourceId(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        mgr.getConfig().setLockerIconResId(config.getLockerIconResId());
        mgr.onConfigChanged();
    }

    public static void startUpdateConfigNotificationIconResourceId(Context context, Config config) {
        ChargerMgr mgr = ChargerMgr.getInstance(context);
        mgr.getConfig().setNotificationIconResId(config.getNotificationIconResId());
        mgr.onConfigChanged();
    }

    public static void startShowCharger(Context context) {
        // ChargerLogic's onShowCharger runs none of the gates in its check method, so this opens
        // the charging screen whatever the enabled flags or call state.
        ChargerMgr.getInstance(context).showCharger();
    }
}
