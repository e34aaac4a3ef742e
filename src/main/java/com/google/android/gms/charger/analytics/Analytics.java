/*
 * Turns SDK lifecycle, check and ad events into analytics calls on a ChargerSdk.AnalyticsProvider,
 * always under one fixed category. Each public on* method picks a fixed action string and packs
 * its arguments into the provider's label, value and extra text slots. Booleans become "1" or "0"
 * and numbers their decimal text. Most methods go through the private sendEvent overload that
 * takes a ConfigInfo; it derives an experiment id with ConfigUtil and hands off to the String
 * overload, which calls the provider. The init and config-sync events use sendCountableEvent
 * instead, which carries only an action and a label. The one piece of shared state is the static
 * provider set by init; any event sent while it is null is logged as a warning and dropped.
 */
package com.google.android.gms.charger.analytics;

import com.google.android.gms.charger.ChargerSdk;
import com.google.android.gms.charger.ConfigUtil;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.util.log.LoggerFactory;
import com.google.android.mygms.common.bind.TextUtils2;
import com.google.android.mygms.common.bind.logger.Logger;

public class Analytics {
    /**
     * Used only for the warning when no provider is set and for optional debug traces of each
     * outgoing event.
     */
    static final Logger log = LoggerFactory.getLogger("Analytics");

    /**
     * Sent as the category of every event of both kinds, so changing it moves every event this
     * class reports to a different category at the provider.
     */
    private static final String CATEGORY = "chargersdk";

    /**
     * Null until init runs. Both send paths read it at the moment of each call, so a provider set
     * later only affects events sent after that point.
     */
    static ChargerSdk.AnalyticsProvider sAnalyticsProvider;

    /**
     * Replaces any earlier provider. Passing null makes every later event be dropped with a
     * warning. Events sent before this call are not queued or replayed, so it must run before the
     * first event that should be recorded.
     */
    public static void init(ChargerSdk.AnalyticsProvider provider) {
        sAnalyticsProvider = provider;
    }

    /**
     * Forwards action, label, value, extra and experiment id to the provider unchanged and in that
     * order, null slots included. String concatenation in the log lines prints a null slot as
     * "null".
     */
    private static void sendEvent(final String action, final String label, final String value, final String extra, String experiment_id) {
        // Without a provider the event is logged and lost; nothing is retried.
        if (sAnalyticsProvider == null) {
            log.warn("sendEvent without provider category:" + CATEGORY + " action:" + action + " label:" + label + " value:" + value + " extra:" + extra + " eid:" + experiment_id);
            return;
        }
        // The guard skips building the long concatenated message when debug logging is off, since
        // this runs for every event.
        if (log.isDebugEnabled()) {
            log.debug("sendEvent category:" + CATEGORY + " action:" + action + " label:" + label + " value:" + value + " extra:" + extra + " eid:" + experiment_id);
        }
        sAnalyticsProvider.sendEvent(CATEGORY, action, label, value, extra, experiment_id);
    }

    /**
     * Java picks this overload from the static type of the last argument. A call with a bare null
     * literal there would match both overloads and not compile, so callers pass a typed ConfigInfo
     * or String.
     */
    private static void sendEvent(final String action, final String label, final String value, final String extra, ConfigInfo config_info) {
        String experiment_id = ConfigUtil.getExperimentId(config_info);
        sendEvent(action, label, value, extra, experiment_id);
    }

    /**
     * Carries only action and label: there is no value, extra or experiment id, so these events
     * cannot be split by experiment. It handles a missing provider the same way sendEvent does.
     */
    private static void sendCountableEvent(final String action, final String label) {
        if (sAnalyticsProvider == null) {
            log.warn("sendCountableEvent without provider category:" + CATEGORY + " action:" + action + " label:" + label);
            return;
        }
        if (log.isDebugEnabled()) {
            log.debug("sendCountableEvent category:" + CATEGORY + " action:" + action + " label:" + label);
        }
        sAnalyticsProvider.sendCountableEvent(CATEGORY, action, label);
    }

    /**
     * The label is "true" or "false" only when the config exists and its charge flag is explicitly
     * set; a null config or an unset flag both give "default". Example: a config with the flag set
     * to false gives "false".
     */
    public static void onInit(final Config config) {
        String label = "default";
        if (config != null) {
            if (config.isSetChargeEnabled()) {
                label = Boolean.toString(config.isChargeEnabled());
            } else {
                label = "default";
            }
        }
        sendCountableEvent("chargersdk_init", label);
    }

    /**
     * The label is the experiment id derived from the synced info, so successes are counted per
     * experiment.
     */
    public static void onConfigInfoSyncSuccess(ConfigInfo info) {
        String label = ConfigUtil.getExperimentId(info);
        sendCountableEvent("chargersdk_config_info_sync_success", label);
    }

    /**
     * The error code goes into the label as decimal text, for example -1 becomes "-1".
     */
    public static void onConfigInfoSyncFailed(final int error_code) {
        sendCountableEvent("chargersdk_config_info_sync_failed", Integer.toString(error_code));
    }

    /**
     * Same label form as the failure event, under its own action.
     */
    public static void onConfigInfoSyncNotChanged(final int error_code) {
        sendCountableEvent("chargersdk_config_info_sync_not_changed", Integer.toString(error_code));
    }

    /**
     * The excluded names are joined with commas and sent in the value slot, with the label left
     * null; a null array sends a null value. Example: {"a","b"} becomes "a,b".
     */
    public static void onAdmobExcluded(final String[] excluded, ConfigInfo info) {
        String label = null;
        if (excluded != null) {
            label = TextUtils2.join(excluded, ",");
        }
        sendEvent("chargersdk_admob_exclude", null, label, null, info);
    }

    /**
     * The user's choice is sent as "1" for show and "0" otherwise, in the value slot.
     */
    public static void onUserChangeCharger(boolean show, ConfigInfo info) {
        String value = show ? "1" : "0";
        sendEvent("chargersdk_user_change_charger", null, value, null, info);
    }

    /**
     * These three resource-id change events carry no payload beyond the action and the experiment
     * id.
     */
    public static void onUserChangeTitleResourceId(ConfigInfo info) {
        sendEvent("chargersdk_user_change_title_resource_id", null, null, null, info);
    }

    public static void onUserChangeIconResourceId(ConfigInfo info) {
        sendEvent("chargersdk_user_change_icon_resource_id", null, null, null, info);
    }

    public static void onUserChangeNameDescResourceId(ConfigInfo info) {
        sendEvent("chargersdk_user_change_name_desc_resource_id", null, null, null, info);
    }

    /**
     * Unlike the boolean variants, the int is sent as its own decimal text, so any value the
     * caller passes, not just 0 or 1, reaches the provider.
     */
    public static void onEnforceCharger(int show, ConfigInfo info) {
        String value = Integer.toString(show);
        sendEvent("chargersdk_enforce_charger", null, value, null, info);
    }

    public static void onAutoEnforceCharger(int show, ConfigInfo info) {
        String value = Integer.toString(show);
        sendEvent("chargersdk_auto_enforce_charger", null, value, null, info);
    }

    /**
     * The screen, user-present, battery, power and show events all send only the action and the
     * experiment id.
     */
    public static void onScreenOff(ConfigInfo info) {
        sendEvent("chargersdk_on_screen_off", null, null, null, info);
    }

    public static void onScreenOn(ConfigInfo info) {
        sendEvent("chargersdk_on_screen_on", null, null, null, info);
    }

    public static void onUserPresent(ConfigInfo info) {
        sendEvent("chargersdk_on_user_present", null, null, null, info);
    }

    /**
     * The phone state string is the one payload, placed in the label slot.
     */
    public static void onPhoneStateChanged(String state, ConfigInfo info) {
        sendEvent("chargersdk_on_state_changed", state, null, null, info);
    }

    public static void onBatteryChanged(ConfigInfo info) {
        sendEvent("chargersdk_on_battery_changed", null, null, null, info);
    }

    public static void onBatteryLow(ConfigInfo info) {
        sendEvent("chargersdk_on_battery_low", null, null, null, info);
    }

    public static void onBatteryOkay(ConfigInfo info) {
        sendEvent("chargersdk_on_battery_okay", null, null, null, info);
    }

    public static void onPowerConnected(ConfigInfo info) {
        sendEvent("chargersdk_on_power_connected", null, null, null, info);
    }

    public static void onPowerDisconnected(ConfigInfo info) {
        sendEvent("chargersdk_on_power_disconnected", null, null, null, info);
    }

    public static void onShowCharger(ConfigInfo info) {
        sendEvent("chargersdk_on_show_charger", null, null, null, info);
    }

    /**
     * Preload events put source in the label slot and referrer in the value slot.
     */
    public static void onPreloadCheckStart(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_preload_check_start", source, referrer, null, info);
    }

    public static void onPreloadCheckFailFunctionClosed(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_preload_check_fail_func_closed", source, referrer, null, info);
    }

    public static void onPreloadCheckAdCached(String source, String referrer, ConfigInfo info) {
    }

    public static void onPreloadCheckFailNoConfig(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_preload_check_fail_no_config", source, referrer, null, info);
    }

    /**
     * The count goes into the extra slot, so referrer stays in value; for example a count of 5
     * sends extra "5".
     */
    public static void onPreloadCheckFailCountLimit(String source, String referrer, int count, ConfigInfo info) {
        String extra = Integer.toString(count);
        sendEvent("chargersdk_preload_check_fail_count_limit", source, referrer, extra, info);
    }

    public static void onPreloadCheckFailTimePeriodLimit(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_preload_check_fail_time_period_limit", source, referrer, null, info);
    }

    public static void onPreloadCheckFailLocationDisabled(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_preload_check_fail_location_disabled", source, referrer, null, info);
    }

    public static void onPreloadCheckFailNoNetwork(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_preload_check_fail_no_network", source, referrer, null, info);
    }

    /**
     * The ad preload outcomes use the same source and referrer layout as the preload checks.
     */
    public static void onAdPreloadStart(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_ad_preload_start", source, referrer, null, info);
    }

    public static void onAdPreloadLoaded(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_ad_preload_loaded", source, referrer, null, info);
    }

    public static void onAdPreloadFailed(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_ad_preload_failed", source, referrer, null, info);
    }

    public static void onAdPreloadInterstitialLoaded(String source, String referrer, ConfigInfo info) {
        sendEvent("chargersdk_ad_preload_interstitial_loaded", source, referrer, null, info);
    }

    /**
     * Ad load and ad interaction events leave the label null and put the ad network name in the
     * value slot.
     */
    public static void onAdLoadStart(String adn, ConfigInfo info) {
        sendEvent("chargersdk_ad_load_start", null, adn, null, info);
    }

    public static void onAdLoadLoaded(String adn, ConfigInfo info) {
        sendEvent("chargersdk_ad_load_loaded", null, adn, null, info);
    }

    public static void onAdLoadFailed(String adn, ConfigInfo info) {
        sendEvent("chargersdk_ad_load_failed", null, adn, null, info);
    }

    public static void onAdLoadInterstitialLoaded(String adn, ConfigInfo info) {
        sendEvent("chargersdk_ad_load_interstitial_loaded", null, adn, null, info);
    }

    public static void onAdAdded(String adn, ConfigInfo info) {
        sendEvent("chargersdk_ad_added", null, adn, null, info);
    }

    public static void onAdClicked(String adn, ConfigInfo info) {
        sendEvent("chargersdk_ad_clicked", null, adn, null, info);
    }

    public static void onAdCancel(String adn, ConfigInfo info) {
        sendEvent("chargersdk_ad_cancel", null, adn, null, info);
    }

    public static void onAdPrivacyIconClicked(String adn, ConfigInfo info) {
        sendEvent("chargersdk_ad_privacy_icon_clicked", null, adn, null, info);
    }

    /**
     * Charger checks put source in the label slot; failure reasons that carry data add it in value
     * and extra.
     */
    public static void onChargerCheckStart(String source, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_start", source, null, null, info);
    }

    public static void onChargerCheckFailCalling(String source, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_fail_calling", source, null, null, info);
    }

    public static void onChargerCheckFailNotPlugged(String source, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_fail_not_plugged", source, null, null, info);
    }

    public static void onChargerCheckFailFunctionClosed(String source, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_fail_func_closed", source, null, null, info);
    }

    /**
     * The local named label is passed in the value slot, not the label slot: "1" when auto_enforce
     * is true, otherwise "0".
     */
    public static void onChargerCheckFailChargerClosed(String source, boolean auto_enforce, ConfigInfo info) {
        String label = auto_enforce ? "1" : "0";
        sendEvent("chargersdk_charger_check_fail_charger_closed", source, label, null, info);
    }

    public static void onChargerCheckFailNoConfig(String source, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_fail_no_config", source, null, null, info);
    }

    /**
     * The measured interval goes in the value slot and the minimum in the extra slot. Example:
     * 3000 and 60000 send value "3000" and extra "60000".
     */
    public static void onChargerCheckFailIntervalLimit(String source, long interval, long min_interval, ConfigInfo info) {
        String label = Long.toString(interval);
        String value = Long.toString(min_interval);
        sendEvent("chargersdk_charger_check_fail_interval_limit", source, label, value, info);
    }

    /**
     * The current count goes in value and the maximum in extra, as decimal text.
     */
    public static void onChargerCheckFailCountLimit(String source, int count, int max_count, ConfigInfo info) {
        String label = Integer.toString(count);
        String value = Integer.toString(max_count);
        sendEvent("chargersdk_charger_check_fail_count_limit", source, label, value, info);
    }

    public static void onChargerCheckFailLocationDisabled(String source, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_fail_location_disabled", source, null, null, info);
    }

    public static void onChargerCheckFailNoNetwork(String source, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_fail_no_network", source, null, null, info);
    }

    /**
     * The prior package name is sent in the value slot.
     */
    public static void onChargerCheckFailPriorPkg(String source, String prior_pkg, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_fail_prior_pkg", source, prior_pkg, null, info);
    }

    public static void onChargerCheckFailNoAdOpen(String source, String adn, ConfigInfo info) {
        sendEvent("chargersdk_charger_check_fail_no_ad_open", source, adn, null, info);
    }

    /**
     * has_ad goes in value as "1" or "0" and ad_count in extra; for example true with 3 ads sends
     * "1" and "3".
     */
    public static void onChargerLaunch(String source, boolean has_ad, int ad_count, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        String value = Integer.toString(ad_count);
        sendEvent("chargersdk_charger_launch", source, label, value, info);
    }

    public static void onChargerRelaunch(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_charger_relaunch", source, label, null, info);
    }

    public static void onChargerAttachWindow(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_charger_attach_window", source, label, null, info);
    }

    /**
     * Here the "1"/"0" flag means whether home was being pressed, not whether an ad was shown,
     * though it sits in the same value slot.
     */
    public static void onChargerDetachWindow(String source, boolean is_pressing_home, ConfigInfo info) {
        String label = is_pressing_home ? "1" : "0";
        sendEvent("chargersdk_charger_detach_window", source, label, null, info);
    }

    public static void onChargerBtnSettingClicked(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_charger_btn_setting_clicked", source, label, null, info);
    }

    public static void onChargerUserClosed(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_charger_user_closed", source, label, null, info);
    }

    /**
     * The locker events mirror the charger set slot for slot, under locker action names.
     */
    public static void onUserChangeLocker(boolean show, ConfigInfo info) {
        String value = show ? "1" : "0";
        sendEvent("chargersdk_user_change_locker", null, value, null, info);
    }

    public static void onEnforceLocker(int show, ConfigInfo info) {
        String value = Integer.toString(show);
        sendEvent("chargersdk_enforce_locker", null, value, null, info);
    }

    public static void onAutoEnforceLocker(int show, ConfigInfo info) {
        String value = Integer.toString(show);
        sendEvent("chargersdk_auto_enforce_locker", null, value, null, info);
    }

    public static void onLockerCheckStart(String source, ConfigInfo info) {
        sendEvent("chargersdk_locker_check_start", source, null, null, info);
    }

    public static void onLockerCheckFailCalling(String source, ConfigInfo info) {
        sendEvent("chargersdk_locker_check_fail_calling", source, null, null, info);
    }

    public static void onLockerCheckFailFunctionClosed(String source, ConfigInfo info) {
        sendEvent("chargersdk_locker_check_fail_func_closed", source, null, null, info);
    }

    /**
     * The auto-enforce flag is sent as "1" or "0" in the value slot.
     */
    public static void onLockerCheckFailLockerClosed(String source, boolean auto_enforce_locker, ConfigInfo info) {
        String label = auto_enforce_locker ? "1" : "0";
        sendEvent("chargersdk_locker_check_fail_locker_closed", source, label, null, info);
    }

    public static void onLockerCheckFailNoConfig(String source, ConfigInfo info) {
        sendEvent("chargersdk_locker_check_fail_no_config", source, null, null, info);
    }

    /**
     * Same layout as the charger interval failure: measured interval in value, minimum in extra.
     */
    public static void onLockerCheckFailIntervalLimit(String source, long interval, long min_interval, ConfigInfo info) {
        String label = Long.toString(interval);
        String value = Long.toString(min_interval);
        sendEvent("chargersdk_locker_check_fail_interval_limit", source, label, value, info);
    }

    public static void onLockerCheckFailCountLimit(String source, int count, int max_count, ConfigInfo info) {
        String label = Integer.toString(count);
        String value = Integer.toString(max_count);
        sendEvent("chargersdk_locker_check_fail_count_limit", source, label, value, info);
    }

    public static void onLockerCheckFailLocationDisabled(String source, ConfigInfo info) {
        sendEvent("chargersdk_locker_check_fail_location_disabled", source, null, null, info);
    }

    public static void onLockerCheckFailNoNetwork(String source, ConfigInfo info) {
        sendEvent("chargersdk_locker_check_fail_no_network", source, null, null, info);
    }

    public static void onLockerCheckFailPriorPkg(String source, String prior_pkg, ConfigInfo info) {
        sendEvent("chargersdk_locker_check_fail_prior_pkg", source, prior_pkg, null, info);
    }

    public static void onLockerCheckFailNoAdOpen(String source, String adn, ConfigInfo info) {
        sendEvent("chargersdk_locker_check_fail_no_ad_open", source, adn, null, info);
    }

    /**
     * has_ad goes in value and ad_count in extra, as for the charger launch.
     */
    public static void onLockerLaunch(String source, boolean has_ad, int ad_count, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        String value = Integer.toString(ad_count);
        sendEvent("chargersdk_locker_launch", source, label, value, info);
    }

    public static void onLockerRelaunch(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_locker_relaunch", source, label, null, info);
    }

    public static void onLockerAttachWindow(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_locker_attach_window", source, label, null, info);
    }

    /**
     * This flag records whether home was pressed, not ad presence.
     */
    public static void onLockerDetachWindow(String source, boolean is_pressing_home, ConfigInfo info) {
        String label = is_pressing_home ? "1" : "0";
        sendEvent("chargersdk_locker_detach_window", source, label, null, info);
    }

    public static void onLockerUserClosed(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_locker_user_closed", source, label, null, info);
    }

    /**
     * The clean and tool button events use the same has_ad flag in the value slot.
     */
    public static void onLockerCleanClick(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_locker_clean_click", source, label, null, info);
    }

    public static void onLockerBtnSettingClicked(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_locker_btn_setting_clicked", source, label, null, info);
    }

    public static void onLockerBtnToolClicked(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_locker_btn_tool_clicked", source, label, null, info);
    }

    /**
     * The defender set follows the same slot layout and adds screen-on and time-period failure
     * actions.
     */
    public static void onDefenderCheckStart(String source, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_start", source, null, null, info);
    }

    public static void onDefenderCheckFailScreenOn(String source, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_screen_on", source, null, null, info);
    }

    public static void onDefenderCheckFailCalling(String source, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_calling", source, null, null, info);
    }

    public static void onDefenderCheckFailFunctionClosed(String source, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_func_closed", source, null, null, info);
    }

    public static void onDefenderCheckFailNoConfig(String source, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_no_config", source, null, null, info);
    }

    /**
     * Measured interval in value, minimum in extra, as decimal text.
     */
    public static void onDefenderCheckFailIntervalLimit(String source, long interval, long min_interval, ConfigInfo info) {
        String label = Long.toString(interval);
        String value = Long.toString(min_interval);
        sendEvent("chargersdk_defender_check_fail_interval_limit", source, label, value, info);
    }

    /**
     * Count in value and maximum in extra.
     */
    public static void onDefenderCheckFailCountLimit(String source, int count, int max_count, ConfigInfo info) {
        String label = Integer.toString(count);
        String value = Integer.toString(max_count);
        sendEvent("chargersdk_defender_check_fail_count_limit", source, label, value, info);
    }

    public static void onDefenderCheckFailTimePeriodLimit(String source, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_time_period_limit", source, null, null, info);
    }

    public static void onDefenderCheckFailLocationDisabled(String source, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_location_disabled", source, null, null, info);
    }

    public static void onDefenderCheckFailNoNetwork(String source, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_no_network", source, null, null, info);
    }

    public static void onDefenderCheckFailPriorPkg(String source, String prior_pkg, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_prior_pkg", source, prior_pkg, null, info);
    }

    /**
     * The ad network name is sent in the value slot.
     */
    public static void onDefenderCheckFailNoAdCached(String source, String adn, ConfigInfo info) {
        sendEvent("chargersdk_defender_check_fail_no_ad_cached", source, adn, null, info);
    }

    /**
     * has_ad goes in value as "1" or "0" and ad_count in extra.
     */
    public static void onDefenderLaunch(String source, boolean has_ad, int ad_count, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        String value = Integer.toString(ad_count);
        sendEvent("chargersdk_defender_launch", source, label, value, info);
    }

    public static void onDefenderRelaunch(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_defender_relaunch", source, label, null, info);
    }

    public static void onDefenderAttachWindow(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_defender_attach_window", source, label, null, info);
    }

    public static void onDefenderDetachWindow(String source, boolean is_pressing_home, ConfigInfo info) {
        String label = is_pressing_home ? "1" : "0";
        sendEvent("chargersdk_defender_detach_window", source, label, null, info);
    }

    public static void onDefenderUserClosed(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_defender_user_closed", source, label, null, info);
    }

    /**
     * Notification checks keep source in the label slot like the other checks.
     */
    public static void onNotificationCheckStart(String source, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_start", source, null, null, info);
    }

    public static void onNotificationCheckFailCalling(String source, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_calling", source, null, null, info);
    }

    public static void onNotificationCheckFailFunctionClosed(String source, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_func_closed", source, null, null, info);
    }

    public static void onNotificationCheckFailNoConfig(String source, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_no_config", source, null, null, info);
    }

    public static void onNotificationCheckFailIntervalLimit(String source, long interval, long min_interval, ConfigInfo info) {
        String label = Long.toString(interval);
        String value = Long.toString(min_interval);
        sendEvent("chargersdk_notification_check_fail_interval_limit", source, label, value, info);
    }

    public static void onNotificationCheckFailCountLimit(String source, int count, int max_count, ConfigInfo info) {
        String label = Integer.toString(count);
        String value = Integer.toString(max_count);
        sendEvent("chargersdk_notification_check_fail_count_limit", source, label, value, info);
    }

    public static void onNotificationCheckFailTimePeriodLimit(String source, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_time_period_limit", source, null, null, info);
    }

    public static void onNotificationCheckFailLocationDisabled(String source, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_location_disabled", source, null, null, info);
    }

    public static void onNotificationCheckFailNoNetwork(String source, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_no_network", source, null, null, info);
    }

    public static void onNotificationCheckFailPriorPkg(String source, String prior_pkg, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_prior_pkg", source, prior_pkg, null, info);
    }

    public static void onNotificationCheckFailNoAdCached(String source, String adn, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_no_ad_cached", source, adn, null, info);
    }

    /**
     * The rejected action string is passed through in the value slot.
     */
    public static void onNotificationCheckFailNotAppOrHome(String source, String action, ConfigInfo info) {
        sendEvent("chargersdk_notification_check_fail_not_app_or_home", source, action, null, info);
    }

    /**
     * The cancel type is sent in the value slot.
     */
    public static void onNotificationCancel(String source, String type, ConfigInfo info) {
        sendEvent("chargersdk_notification_cancel", source, type, null, info);
    }

    /**
     * The panel events carry no ad count, only the "1"/"0" has_ad flag in value.
     */
    public static void onNotificationPanelLaunch(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_notification_panel_launch", source, label, null, info);
    }

    public static void onNotificationPanelRelaunch(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_notification_panel_relaunch", source, label, null, info);
    }

    public static void onNotificationPanelAttachWindow(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_notification_panel_attach_window", source, label, null, info);
    }

    /**
     * The flag here records whether home was pressed.
     */
    public static void onNotificationPanelDetachWindow(String source, boolean is_pressing_home, ConfigInfo info) {
        String label = is_pressing_home ? "1" : "0";
        sendEvent("chargersdk_notification_panel_detach_window", source, label, null, info);
    }

    /**
     * The has_ad flag is sent as "1" or "0" in the value slot.
     */
    public static void onNotificationPanelUserClosed(String source, boolean has_ad, ConfigInfo info) {
        String label = has_ad ? "1" : "0";
        sendEvent("chargersdk_notification_panel_user_closed", source, label, null, info);
    }
}
