/*
 * Routes the SDK's telemetry to one host-supplied analytics provider, always under the fixed
 * category "cleanersdk". The covered events are lifecycle, config sync, auto-clean checks, ad
 * preload and load, shortcuts and unlock/install checks. The host registers the provider through
 * init. Until then both private senders only log a warning and drop the event. Most public methods
 * fix an action string, turn their arguments into label, value and extra strings, and hand them to
 * one of two paths. The countable path carries only action and label. The regular path also
 * attaches an experiment id that ConfigUtil derives from the caller's ConfigInfo.
 */
package com.google.android.gms.cleaner.analytics;

import com.google.android.gms.cleaner.CleanerSdk;
import com.google.android.gms.cleaner.ConfigUtil;
import com.google.android.gms.cleaner.model.Config;
import com.google.android.gms.cleaner.model.ConfigInfo;
import com.google.android.gms.cleaner.util.log.LoggerFactory;
import com.google.android.mygms.common.bind.logger.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A static-only facade: all state lives in static fields, so every caller in the process shares
 * the same provider and logger.
 */
public class Analytics {
    /**
     * Created once in the static initializer below, before any static method can run.
     */
    static final Logger log;
    /**
     * Stays null until init is called, and a later init call replaces it. Both senders read it on
     * every event rather than caching it.
     */
    static CleanerSdk.AnalyticsProvider sAnalyticsProvider;

    static {
        log = LoggerFactory.getLogger("Analytics");
    }

    public Analytics() {
    }

    /**
     * Overwrites any earlier provider without checks. Passing null puts both senders back into
     * warn-and-drop mode.
     */
    public static void init(CleanerSdk.AnalyticsProvider provider) {
        sAnalyticsProvider = provider;
    }

    /**
     * Common sink for every non-countable event. Label, value, extra and eid may each be null and
     * are passed through unchanged, while the category is always the literal "cleanersdk".
     */
    private static void sendEvent(String action, String label, String value, String extra, String eid) {
        if(sAnalyticsProvider == null) {
            log.warn("sendEvent without provider category:cleanersdk action:" + action + " label:" + label + " value:" + value + " extra:" + extra + " eid:" + eid);
        } else {
            // The guard skips building the long concatenated message when debug logging is off,
            // which matters because this path runs for nearly every event.
            if(log.isDebugEnabled()) {
                log.debug("sendEvent category:cleanersdk action:" + action + " label:" + label + " value:" + value + " extra:" + extra + " eid:" + eid);
            }
            // The argument order is category, action, label, value, extra, eid. Every public
            // method relies on that slot mapping.
            sAnalyticsProvider.sendEvent("cleanersdk", action, label, value, extra, eid);
        }

    }

    /**
     * Turns the caller's ConfigInfo into an experiment id and delegates. This overload differs
     * from the one above only in its last parameter type, so a bare null there would be ambiguous
     * and callers must cast it.
     */
    private static void sendEvent(String action, String label, String value, String extra, ConfigInfo info) {
        Analytics.sendEvent(action, label, value, extra, ConfigUtil.getExperimentId(info));
    }

    /**
     * Countable events go through a separate provider method that takes only action and label. No
     * value, extra or experiment id travels with them.
     */
    private static void sendCountableEvent(String action, String label) {
        if(sAnalyticsProvider == null) {
            log.warn("sendCountableEvent without provider category:cleanersdk action:" + action + " label:" + label);
        } else {
            if(log.isDebugEnabled()) {
                log.debug("sendCountableEvent category:cleanersdk action:" + action + " label:" + label);
            }
            sAnalyticsProvider.sendCountableEvent("cleanersdk", action, label);
        }

    }

    /**
     * The label reports how auto-clean was configured at init. For example, a config whose
     * auto-clean flag was explicitly set to false yields "false", while a null config or an unset
     * flag yields "default".
     */
    public static void onInit(Config config) {
        String action = "cleanersdk_init";
        // isSetAutoCleanEnabled is checked first so an unset flag is not reported as a real
        // boolean value.
        String label = (config == null || !config.isSetAutoCleanEnabled())?"default":Boolean.toString(config.isAutoCleanEnabled());
        Analytics.sendCountableEvent(action, label);
    }

    /**
     * The experiment id goes in the label here, not in an eid slot, because the countable path has
     * no eid parameter.
     */
    public static void onConfigInfoSyncSuccess(ConfigInfo info) {
        String action = "cleanersdk_config_info_sync_success";
        String label = ConfigUtil.getExperimentId(info);
        Analytics.sendCountableEvent(action, label);
    }

    /**
     * The numeric error code is sent as its decimal string in the label, for example -1 becomes
     * "-1".
     */
    public static void onConfigInfoSyncFailed(int errorCode) {
        String action = "cleanersdk_config_info_sync_failed";
        String label = Integer.toString(errorCode);
        Analytics.sendCountableEvent(action, label);
    }

    /**
     * Same label encoding as the failure event. Only the action string tells the two apart.
     */
    public static void onConfigInfoSyncNotChanged(int statusCode) {
        String action = "cleanersdk_config_info_sync_not_changed";
        String label = Integer.toString(statusCode);
        Analytics.sendCountableEvent(action, label);
    }

    /**
     * The new setting is encoded as "1" for enabled or "0" for disabled in the value slot, and the
     * label is left null.
     */
    public static void onUserChangeAutoClean(boolean enabled, ConfigInfo info) {
        String action = "cleanersdk_user_change_auto_clean";
        String value = enabled?"1":"0";
        Analytics.sendEvent(action, null, value, null, info);
    }

    /**
     * The threshold is reported as its decimal string in value, exactly as passed, with no range
     * check.
     */
    public static void onUserSetMemoryThreshold(int threshold, ConfigInfo info) {
        String action = "cleanersdk_user_set_memory_threshold";
        String value = Integer.toString(threshold);
        Analytics.sendEvent(action, null, value, null, info);
    }

    /**
     * The memory percentage travels in value. The sibling automatic variant below uses the same
     * layout with a different action.
     */
    public static void onEnforceAutoClean(int startMemPercentage, ConfigInfo info) {
        String action = "cleanersdk_enforce_auto_clean";
        String value = Integer.toString(startMemPercentage);
        Analytics.sendEvent(action, null, value, null, info);
    }

    public static void onAutoEnforceAutoClean(int startMemPercentage, ConfigInfo info) {
        String action = "cleanersdk_auto_enforce_auto_clean";
        String value = Integer.toString(startMemPercentage);
        Analytics.sendEvent(action, null, value, null, info);
    }

    /**
     * Screen and battery state events carry no payload. Only the action and the experiment id
     * identify them.
     */
    public static void onScreenOff(ConfigInfo info) {
        String action = "cleanersdk_on_screen_off";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onScreenOn(ConfigInfo info) {
        String action = "cleanersdk_on_screen_on";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onUserPresent(ConfigInfo info) {
        String action = "cleanersdk_on_user_present";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onShowBattery(ConfigInfo info) {
        String action = "cleanersdk_on_show_battery";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onDismissBattery(ConfigInfo info) {
        String action = "cleanersdk_on_dismiss_battery";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onBatteryKillLockscreen(ConfigInfo info) {
        String action = "cleanersdk_on_battery_kill_lockscreen";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * Every preload-check event puts the ad type in the label slot. Failure variants add numbers
     * in value and extra where they have them.
     */
    public static void onPreloadCheckStart(String adType, ConfigInfo info) {
        String action = "cleanersdk_preload_check_start";
        String label = adType;
        Analytics.sendEvent(action, label, null, null, info);
    }

    public static void onPreloadCheckFailFunctionClosed(String adType, ConfigInfo info) {
        String action = "cleanersdk_preload_check_fail_func_closed";
        String label = adType;
        Analytics.sendEvent(action, label, null, null, info);
    }

    /**
     * The two switches are packed as separate flags. For example, user enabled and remote disabled
     * gives value "1" and extra "0", which shows which side blocked the preload.
     */
    public static void onPreloadCheckFailAutoCleanClosed(String adType, boolean userAutoClean, boolean remoteAutoClean, ConfigInfo info) {
        String action = "cleanersdk_preload_check_fail_auto_clean_closed";
        String label = adType;
        String value = userAutoClean?"1":"0";
        String extra = remoteAutoClean?"1":"0";
        Analytics.sendEvent(action, label, value, extra, info);
    }

    public static void onPreloadCheckFailNoConfig(String adType, ConfigInfo info) {
        String action = "cleanersdk_preload_check_fail_no_config";
        String label = adType;
        Analytics.sendEvent(action, label, null, null, info);
    }

    /**
     * The loaded count goes in value and the limit in extra. For example, 3 loaded against a limit
     * of 3 gives "3" and "3".
     */
    public static void onPreloadCheckFailCountLimit(String adType, int loadedCount, int countLimit, ConfigInfo info) {
        String action = "cleanersdk_preload_check_fail_count_limit";
        String label = adType;
        String value = Integer.toString(loadedCount);
        String extra = Integer.toString(countLimit);
        Analytics.sendEvent(action, label, value, extra, info);
    }

    public static void onPreloadCheckFailLocationDisabled(String adType, ConfigInfo info) {
        String action = "cleanersdk_preload_check_fail_location_disabled";
        String label = adType;
        Analytics.sendEvent(action, label, null, null, info);
    }

    public static void onPreloadCheckFailNoNetwork(String adType, ConfigInfo info) {
        String action = "cleanersdk_preload_check_fail_no_network";
        String label = adType;
        Analytics.sendEvent(action, label, null, null, info);
    }

    /**
     * The body is empty, so calling this method reports nothing to the provider and logs nothing.
     */
    public static void onPreloadCheckAdCached(String adType, ConfigInfo info) {
    }

    /**
     * Preload lifecycle events keep the ad type in label and the placement id in value, so a start
     * can be matched to its loaded or failed outcome per placement.
     */
    public static void onAdPreloadStart(String adType, String placementId, ConfigInfo info) {
        String action = "cleanersdk_ad_preload_start";
        String label = adType;
        String value = placementId;
        Analytics.sendEvent(action, label, value, null, info);
    }

    public static void onAdPreloadLoaded(String adType, String placementId, ConfigInfo info) {
        String action = "cleanersdk_ad_preload_loaded";
        String label = adType;
        String value = placementId;
        Analytics.sendEvent(action, label, value, null, info);
    }

    public static void onAdPreloadFailed(String adType, String placementId, ConfigInfo info) {
        String action = "cleanersdk_ad_preload_failed";
        String label = adType;
        String value = placementId;
        Analytics.sendEvent(action, label, value, null, info);
    }

    public static void onAdPreloadInterstitialLoaded(String adType, String placementId, ConfigInfo info) {
        String action = "cleanersdk_ad_preload_interstitial_loaded";
        String label = adType;
        String value = placementId;
        Analytics.sendEvent(action, label, value, null, info);
    }

    /**
     * Unlike the preload events, the ad-load and ad-interaction events below put the ad type in
     * value and leave the label null. Queries over these actions must read value instead of label.
     */
    public static void onAdLoadStart(String adType, ConfigInfo info) {
        String action = "cleanersdk_ad_load_start";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    public static void onAdLoadLoaded(String adType, ConfigInfo info) {
        String action = "cleanersdk_ad_load_loaded";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    public static void onAdLoadFailed(String adType, ConfigInfo info) {
        String action = "cleanersdk_ad_load_failed";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    public static void onAdLoadInterstitialLoaded(String adType, ConfigInfo info) {
        String action = "cleanersdk_ad_load_interstitial_loaded";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    /**
     * Same value-slot layout as the load events, with the ad type in value.
     */
    public static void onAdAdded(String adType, ConfigInfo info) {
        String action = "cleanersdk_ad_added";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    public static void onAdClicked(String adType, ConfigInfo info) {
        String action = "cleanersdk_ad_clicked";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    public static void onAdCancel(String adType, ConfigInfo info) {
        String action = "cleanersdk_ad_cancel";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    public static void onAdPrivacyIconClicked(String adType, ConfigInfo info) {
        String action = "cleanersdk_ad_privacy_icon_clicked";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    /**
     * The auto-clean check events that follow mostly carry no payload. The numeric failure
     * variants put the observed figure in value and the limit in extra.
     */
    public static void onAutoCleanDismissCleanOnScreenOff(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_dismiss_clean_on_screen_off";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onAutoCleanCheckStart(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_start";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onAutoCleanCheckFailLockscreenRestricted(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_lockscreen_restricted";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onAutoCleanCheckFailBatteryShowing(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_battery_showing";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * This method reports under an auto_clean_check action string, so it groups with the
     * auto-clean checks despite its method name.
     */
    public static void onDefenderCheckFailCalling(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_calling";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onAutoCleanCheckFailFunctionClosed(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_func_closed";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * Same flag packing as the preload variant: user setting in value and remote setting in extra,
     * each "1" or "0".
     */
    public static void onAutoCleanCheckFailAutoCleanClosed(boolean userAutoClean, boolean remoteAutoClean, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_auto_clean_closed";
        String value = userAutoClean?"1":"0";
        String extra = remoteAutoClean?"1":"0";
        Analytics.sendEvent(action, null, value, extra, info);
    }

    public static void onAutoCleanCheckFailNoConfig(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_no_config";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * Both longs are sent as plain decimal strings, with no formatting or unit conversion. For
     * example, an interval of 3600000 is sent as "3600000".
     */
    public static void onAutoCleanCheckFailIntervalLimit(long lastTime, long interval, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_interval_limit";
        String value = Long.toString(lastTime);
        String extra = Long.toString(interval);
        Analytics.sendEvent(action, null, value, extra, info);
    }

    /**
     * The count that was reached goes in value and the allowed maximum in extra.
     */
    public static void onAutoCleanCheckFailCountLimit(int showCount, int countLimit, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_count_limit";
        String value = Integer.toString(showCount);
        String extra = Integer.toString(countLimit);
        Analytics.sendEvent(action, null, value, extra, info);
    }

    public static void onAutoCleanCheckFailLocationDisabled(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_location_disabled";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onAutoCleanCheckFailNoNetwork(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_no_network";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * Available memory goes in value and the threshold it failed to fall below goes in extra. For
     * example, 40 and 30 give "40" and "30".
     */
    public static void onAutoCleanCheckFailMemoryNotLow(int availMem, int threshold, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_memory_not_low";
        String value = Integer.toString(availMem);
        String extra = Integer.toString(threshold);
        Analytics.sendEvent(action, null, value, extra, info);
    }

    /**
     * The package name goes in value unchanged.
     */
    public static void onAutoCleanCheckFailPriorPkg(String priorPkgName, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_prior_pkg";
        String value = priorPkgName;
        Analytics.sendEvent(action, null, value, null, info);
    }

    public static void onAutoCleanCheckFailNoAdCached(String adType, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_check_fail_no_ad_cached";
        String value = adType;
        Analytics.sendEvent(action, null, value, null, info);
    }

    /**
     * isAutoStart is encoded in the label as "1" or "0", and the memory percentage at show time
     * goes in value. For example, an automatic show at 85 gives label "1" and value "85".
     */
    public static void onAutoCleanShowSuccess(boolean isAutoStart, int memoryPercentage, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_show_success";
        String label = isAutoStart?"1":"0";
        String value = Integer.toString(memoryPercentage);
        Analytics.sendEvent(action, label, value, null, info);
    }

    /**
     * The window attach and detach events share the isAutoStart label encoding, so they can be
     * paired with the show event.
     */
    public static void onAutoCleanAttachWindow(boolean isAutoStart, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_attach_window";
        String label = isAutoStart?"1":"0";
        Analytics.sendEvent(action, label, null, null, info);
    }

    public static void onAutoCleanDetachWindow(boolean isAutoStart, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_detach_window";
        String label = isAutoStart?"1":"0";
        Analytics.sendEvent(action, label, null, null, info);
    }

    public static void onAutoCleanShowFailedShowing(ConfigInfo info) {
        String action = "cleanersdk_auto_clean_show_failed_showing";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * The exception class name goes in value and its message in extra. A null message is forwarded
     * as a null extra.
     */
    public static void onAutoCleanShowFailedException(String exceptionClassName, String exceptionMessage, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_show_failed_exception";
        String value = exceptionClassName;
        String extra = exceptionMessage;
        Analytics.sendEvent(action, null, value, extra, info);
    }

    /**
     * The close and setting interactions below all encode isAutoStart the same way, so automatic
     * and manual openings can be separated per button.
     */
    public static void onAutoCleanBtnSettingClicked(boolean isAutoStart, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_btn_setting_clicked";
        String label = isAutoStart?"1":"0";
        Analytics.sendEvent(action, label, null, null, info);
    }

    public static void onAutoCleanBtnCloseClicked(boolean isAutoStart, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_btn_close_clicked";
        String label = isAutoStart?"1":"0";
        Analytics.sendEvent(action, label, null, null, info);
    }

    public static void onAutoCleanCloseAreaClicked(boolean isAutoStart, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_close_area_clicked";
        String label = isAutoStart?"1":"0";
        Analytics.sendEvent(action, label, null, null, info);
    }

    /**
     * lastOpenTime is forwarded in value as a decimal string of whatever long the caller supplies.
     */
    public static void onAutoCleanAutoClosed(boolean isAutoStart, long lastOpenTime, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_auto_closed";
        String label = isAutoStart?"1":"0";
        String value = Long.toString(lastOpenTime);
        Analytics.sendEvent(action, label, value, null, info);
    }

    public static void onAutoCleanOnConfigurationClosed(boolean isAutoStart, ConfigInfo info) {
        String action = "cleanersdk_auto_clean_on_configuration_closed";
        String label = isAutoStart?"1":"0";
        Analytics.sendEvent(action, label, null, null, info);
    }

    /**
     * Shortcut events carry no payload beyond the experiment id.
     */
    public static void onCleanShortcutCreate(ConfigInfo info) {
        String action = "cleanersdk_clean_shortcut_create";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onCleanShortcutMaybeRemoved(ConfigInfo info) {
        String action = "cleanersdk_clean_shortcut_maybe_removed";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void onCleanShortcutUpdate(ConfigInfo info) {
        String action = "cleanersdk_clean_shortcut_update";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * No ConfigInfo is available here, so a null is passed through the ConfigInfo overload.
     */
    public static void onCleanShortcutActivityCreate() {
        String action = "cleanersdk_on_clean_shortcut_activity_create";
        // The cast selects the ConfigInfo overload. Without it, the null literal would match both
        // private sendEvent overloads and fail to compile.
        Analytics.sendEvent(action, null, null, null, ((ConfigInfo) null));
    }

    public static void onCleanShortcutClick(ConfigInfo info) {
        String action = "cleanersdk_on_clean_shortcut_click";
        Analytics.sendEvent(action, null, null, null, info);
    }

    public static void unlockAdCheckFailFunctionClosed(ConfigInfo info) {
        String action = "cleanersdk_unlock_ad_check_fail_func_closed";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * The lock interval goes in value and the configured interval in extra. The action string
     * differs from the interval-limit event below only by its missing "_limit" suffix.
     */
    public static void unlockAdFirstCheckFailInterval(long lockInterval, long interval, ConfigInfo info) {
        String action = "cleanersdk_unlock_ad_check_fail_interval";
        String value = Long.toString(lockInterval);
        String extra = Long.toString(interval);
        Analytics.sendEvent(action, null, value, extra, info);
    }

    /**
     * The show count goes in value and the limit in extra, the same layout as the other
     * count-limit events.
     */
    public static void unlockAdCheckFailCountLimit(int showCount, int countLimit, ConfigInfo info) {
        String action = "cleanersdk_unlock_ad_check_fail_count_limit";
        String value = Integer.toString(showCount);
        String extra = Integer.toString(countLimit);
        Analytics.sendEvent(action, null, value, extra, info);
    }

    public static void unlockAdCheckFailIntervalLimit(long lockInterval, long interval, ConfigInfo info) {
        String action = "cleanersdk_unlock_ad_check_fail_interval_limit";
        String value = Long.toString(lockInterval);
        String extra = Long.toString(interval);
        Analytics.sendEvent(action, null, value, extra, info);
    }

    public static void onInstallAdCheckFailFunctionClosed(ConfigInfo info) {
        String action = "cleanersdk_install_ad_check_fail_func_closed";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * This reports under the install_ad_show action, with the count in value and the limit in
     * extra.
     */
    public static void onInstaAdShowCheckFailCountLimit(int showCount, int countLimit, ConfigInfo info) {
        String action = "cleanersdk_install_ad_show_check_fail_count_limit";
        String value = Integer.toString(showCount);
        String extra = Integer.toString(countLimit);
        Analytics.sendEvent(action, null, value, extra, info);
    }

    public static void onUnlockAdShowCheckOK(ConfigInfo info) {
        String action = "cleanersdk_unlock_ad_show_check_ok";
        Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * The parameter order differs from the other methods, with info first. errorCode fills value
     * and timeout fills extra, both as decimal strings.
     */
    public static void onLoadInterstitialAdTimeout(ConfigInfo info, long errorCode, long timeout) {
        String action = "cleanersdk_load_interstitial_ad_timeout";
        String value = Long.toString(errorCode);
        String extra = Long.toString(timeout);
        Analytics.sendEvent(action, null, value, extra, info);
    }

    /**
     * The label is the fixed literal "packageName", and the actual installed package name travels
     * in value.
     */
    public static void onInstallAPP(ConfigInfo info, String packageName) {
        String action = "cleanersdk_install_app";
        String label = "packageName";
        String value = packageName;
        Analytics.sendEvent(action, label, value, null, info);
    }
    
    /**
     * The action string is sent exactly as written, including its capital letter, so any query on
     * it must match verbatim.
     */
    public static void onUnlockLoadFailedLoading(ConfigInfo info)
    {
    	String action = "cleanersdk_unlock_load_failed_Loading";
    	Analytics.sendEvent(action, null, null, null, info);
    }

    /**
     * The ad cache key and the collected touch events are wrapped into one JSON object whose
     * serialized text becomes extra, and the key is repeated in value. For example, key "k" yields
     * value "k" and extra {"slotId":"k","events":[...]}.
     */
    public static void onTouchCollect(String adCacheKey, JSONArray events, ConfigInfo mConfigInfo) {
        // JSONObject.put declares a checked JSONException, so the whole build-and-send sequence
        // sits in a try block.
        try {
            JSONObject json = new JSONObject();
            json.put("slotId", adCacheKey);
            json.put("events", events);
            String action = "cleanersdk_on_touch_collect";
            String label = null;
            String value = adCacheKey;
            String extra = json.toString();
            Analytics.sendEvent(action, label, value, extra, mConfigInfo);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
