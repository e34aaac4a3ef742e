/*
 * Exposes a static facade over one process-wide Config and ConfigInfo. Getters read these through
 * ConfigUtil helpers, while setters change the current Config in place and pass that same object
 * to a matching Charger.startUpdate call. Call init first: it stores the context every setter
 * passes on, records a first-install time once, registers sConfigReceiver, and starts Charger with
 * a Config built from its arguments. When a config-updated broadcast arrives, the receiver swaps
 * in whichever of the two objects it carries, so later reads see the new values.
 */
package com.google.android.gms.charger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.charger.analytics.Analytics;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.util.log.LoggerFactory;
import com.google.android.mygms.common.CommonSdk;
import com.google.android.mygms.common.bind.DeviceStateUtil;
import com.google.android.mygms.common.bind.logger.Logger;
import com.google.android.mygms.common.thrift.ThriftUtils;

public class ChargerSdk {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static final Logger log = LoggerFactory.getLogger("ChargerSdk");

    /**
     * Application context set by init; it stays null until init runs, and every Charger start call
     * passes it on as it is.
     */
    static Context sContext;

    /**
     * These defaults serve reads until a broadcast replaces them; setters change the current
     * object in place rather than replacing it.
     */
    static Config sConfig = new Config();
    static ConfigInfo sConfigInfo = new ConfigInfo();

    /**
     * A single flag turns trace and debug logging on or off together.
     */
    public static void setDebugMode(boolean debugMode) {
        LoggerFactory.setTraceEnabled(debugMode);
        LoggerFactory.setDebugEnabled(debugMode);
    }

    static final BroadcastReceiver sConfigReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message is written at info level, but only while debug logging is enabled.
            if (log.isDebugEnabled()) {
                log.info("onReceive intent:" + intent);
            }

            // A null intent gives a null action, which fails the equals check, so nothing is
            // updated.
            String action = (intent != null ? intent.getAction() : null);
            if (Charger.ACTION_CONFIG_UPDATED.equals(action)) {
                Config config = Charger.getExtra(intent, "config", Config.class);
                ConfigInfo configInfo = Charger.getExtra(intent, "config_info", ConfigInfo.class);
                // Either extra may be absent from the intent.
                updateConfigs(config, configInfo);

                if (log.isDebugEnabled()) {
                    log.info("onReceive config:"
                            + ThriftUtils.describe(config)
                            + " configInfo:"
                            + ThriftUtils.describe(configInfo));
                }
            }
        }
    };

    /**
     * A null argument keeps the current object, so a broadcast carrying only one of the two never
     * clears the other.
     */
    private static void updateConfigs(Config config, ConfigInfo configInfo) {
        if (config != null) {
            sConfig = config;
        }
        if (configInfo != null) {
            sConfigInfo = configInfo;
        }
    }

    public static void init(Context context, String domainUrl, String pubid, AnalyticsProvider analyticsProvider) {
        // Storing the application context rather than the caller's keeps the static field from
        // holding onto an Activity passed in.
        sContext = context.getApplicationContext();

        Analytics.init(analyticsProvider);
        // With a null provider CommonSdk gets null; otherwise it gets the provider's
        // sendCountableEvent as a method reference.
        CommonSdk.init(sContext, analyticsProvider != null ? analyticsProvider::sendCountableEvent : null);

        // 设置用户首次安装时间
        long userFirstInstallTime = PrefUtils.getLong(context, ConfigUtil.USER_FIRST_INSTALL_TIME, 0L);
        // Zero is the stored default meaning no time recorded, so the first init writes the
        // current time and later inits leave it unchanged.
        if (userFirstInstallTime == 0L) {
            PrefUtils.putLong(context, ConfigUtil.USER_FIRST_INSTALL_TIME, System.currentTimeMillis());
        }


        // 接收 Config 更新广播
        DeviceStateUtil.registerReceiver(sContext, sConfigReceiver,
                new IntentFilter(Charger.ACTION_CONFIG_UPDATED));

        // Charger.startInit receives this fresh object, not sConfig: the domain and pubid from the
        // arguments plus fixed module and slot ids.
        Config config = new Config();
        config.setDomainUrl(domainUrl);
        config.setPubid(pubid);
        config.setModuleid("3200");
        config.setSlotId("00101");
        config.setLockerSlotId("00701"); // 锁屏
        config.setDefenderSlotId("00602");
        config.setNotificationSlotId("00601"); // 通知

        Charger.startInit(sContext, config);
    }

    public static interface AnalyticsProvider {
        void sendCountableEvent(final String category, final String action, final String label);

        void sendEvent(final String category, final String action, final String label, final String value,
                       final String bol_action, final String extra);
    }

    // 设置是否使用真实的 USER_PRESENT
    public static void useRealUserPresent(boolean on) {
        // The flag goes into the shared sConfig as 1 or 0, and then the whole object is passed to
        // Charger.
        Config config = sConfig;
        config.setUseRealUserPresent(on ? 1 : 0);

        Charger.startUpdateConfigUseRealUserPresent(sContext, config);
    }

    /*-----------*/
    /*-- Charger --*/
    /*-----------*/
    public static boolean isFunctionOpen() {
        // Function-open checks read sConfigInfo, while enabled flags and resource ids read
        // sConfig.
        return ConfigUtil.Charger.isFunctionOpen(sConfigInfo);
    }

    public static boolean isChargerEnabled() {
        return ConfigUtil.Charger.isChargerEnabled(sConfig);
    }

    public static void setChargerEnabled(boolean enabled) {
        Config config = sConfig;
        config.setChargeEnabled(enabled);

        Charger.startUpdateConfigChargerEnabled(sContext, config);
    }

    public static int getTitleResId() {
        return ConfigUtil.Charger.getTitleResId(sConfig);
    }

    public static void setTitleResId(int resId) {
        Config config = sConfig;
        config.setTitleResId(resId);

        Charger.startUpdateConfigTitleResourceId(sContext, config);
    }

    public static int getIconResId() {
        return ConfigUtil.Charger.getIconResId(sConfig);
    }

    public static void setIconResId(final int resId) {
        Config config = sConfig;
        config.setIconResId(resId);

        Charger.startUpdateConfigIconResourceId(sContext, config);
    }

    public static int getNameResId() {
        return ConfigUtil.Charger.getNameResId(sConfig);
    }

    public static void setNameResId(final int resId) {
        Config config = sConfig;
        config.setChargerNameResId(resId);

        // The name and description setters both end in the same
        // startUpdateConfigNameDescResourceId call.
        Charger.startUpdateConfigNameDescResourceId(sContext, config);
    }

    public static int getDescResId() {
        return ConfigUtil.Charger.getDescResId(sConfig);
    }

    public static void setDescResId(final int resId) {
        Config config = sConfig;
        config.setChargerDescResId(resId);

        // The same update call as setNameResId, so both ids travel together in the one Config.
        Charger.startUpdateConfigNameDescResourceId(sContext, config);
    }

    /*-----------*/
    /*-- Locker --*/
    /*-----------*/
    public static boolean isLockerFunctionOpen() {
        // Like the charger check, this reads sConfigInfo rather than sConfig.
        return ConfigUtil.Locker.isFunctionOpen(sConfigInfo);
    }

    public static boolean isLockerEnabled() {
        return ConfigUtil.Locker.isLockerEnabled(sConfig);
    }

    public static void setLockerEnabled(boolean enabled) {
        Config config = sConfig;
        config.setLockerEnabled(enabled);

        Charger.startUpdateConfigLockerEnabled(sContext, config);
    }

    public static int getLockerTitleResId() {
        return ConfigUtil.Locker.getTitleResId(sConfig);
    }

    public static void setLockerTitleResId(int resId) {
        Config config = sConfig;
        config.setLockerTitleResId(resId);

        Charger.startUpdateConfigLockerTitleResourceId(sContext, config);
    }

    public static int getLockerIconResId() {
        return ConfigUtil.Locker.getIconResId(sConfig);
    }

    public static void setLockerIconResId(final int resId) {
        Config config = sConfig;
        config.setLockerIconResId(resId);

        Charger.startUpdateConfigLockerIconResourceId(sContext, config);
    }

    /*------------------*/
    /*-- Notification --*/
    /*------------------*/
    public static int getNotificationIconResId() {
        return ConfigUtil.Notification.getIconResId(sConfig);
    }

    public static void setNotificationIconResId(final int resId) {
        Config config = sConfig;
        config.setNotificationIconResId(resId);

        Charger.startUpdateConfigNotificationIconResourceId(sContext, config);
    }

    public static void showCharger() {
        // Only the stored context is passed; no Config goes with this call.
        Charger.startShowCharger(sContext);
    }
}
