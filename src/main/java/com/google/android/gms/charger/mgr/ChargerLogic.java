/*
 * Implements ChargerMgr.Logic for the charging screen. It acts only on power connected, power
 * disconnected and explicit show requests, and returns false for every other event, leaving those
 * events unclaimed for later logics in the chain. Power connected first goes through check, which
 * tests its gates in a fixed order and reports only the first one that fails. Being first in
 * ChargerMgr's list, it decides before LockerLogic whether the event is claimed.
 */
package com.google.android.gms.charger.mgr;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.charger.ConfigUtil;
import com.google.android.gms.charger.analytics.Analytics;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.ui.BaseActivity;
import com.google.android.gms.charger.ui.ChargerActivity;
import com.google.android.mygms.common.CommonSdk;
import com.google.android.mygms.common.bind.DeviceStateUtil;
import com.google.android.mygms.common.subject.BatterySubject;

/**
 * Charging-screen strategy for ChargerMgr: plugging in starts ChargerActivity when the gates pass,
 * unplugging closes it, and showCharger starts it at once.
 */
public class ChargerLogic implements ChargerMgr.Logic {

    /**
     * Application context from ChargerMgr, used to start the activity and for the call-state and
     * location checks.
     */
    final Context mContext;

    public ChargerLogic(Context context) {
        mContext = context;
    }

    @Override
    public void onInit(Config config, ConfigInfo configInfo) {
    }

    @Override
    public boolean onUserPresent(boolean handledByOther, Config config, ConfigInfo configInfo) {
        return false;
    }

    @Override
    public boolean onScreenOff(boolean handledByOther, Config config, ConfigInfo configInfo) {
        return false;
    }

    @Override
    public boolean onScreenOn(boolean handledByOther, Config config, ConfigInfo configInfo) {
        return false;
    }

    @Override
    public boolean onShowCharger(boolean handledByOther, Config config, ConfigInfo configInfo) {
        // Returning true claims the show request, so LockerLogic receives it with handledByOther
        // set to true.
        ChargerActivity.start(mContext, "show", config != null ? config.getSlotId() : null, config, configInfo);
        return true;
    }

    @Override
    public boolean onBatteryChanged(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo) {
        return false;
    }

    @Override
    public boolean onBatteryLow(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo) {
        return false;
    }

    @Override
    public boolean onBatteryOkay(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo) {
        return false;
    }

    @Override
    public boolean onPowerConnected(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo) {
        // Short-circuit order means check, and its analytics, run only when no earlier logic has
        // claimed the event.
        if (handledByOther || !check("power_connected", config, configInfo)) {
            return false;
        }
        // The chance string travels into the activity extras and labels the screen's analytics.
        ChargerActivity.start(mContext, "power_connected", config.getSlotId(), config, configInfo);
        return true;
    }

    @Override
    public boolean onPowerDisconnected(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo) {
        // Closes the charging screen whatever opened it and whether or not another logic claimed
        // the event; dismiss ignores a null instance. Returning false leaves the event unclaimed
        // for LockerLogic.
        BaseActivity.dismiss(ChargerActivity.instance());
        return false;
    }

    @Override
    public boolean onPhoneStateChanged(boolean handledByOther, Config config, ConfigInfo configInfo, String state) {
        return false;
    }

    /**
     * Each gate reports only its own failure and stops. For example, a call in progress is
     * reported as calling even if the charger is also switched off.
     */
    boolean check(String chance, Config config, ConfigInfo configInfo) {
        Analytics.onChargerCheckStart(chance, configInfo);
        if (DeviceStateUtil.getCallState(mContext) != TelephonyManager.CALL_STATE_IDLE) {
            Analytics.onChargerCheckFailCalling(chance, configInfo);
            return false;
        }
        if (!ConfigUtil.Charger.isFunctionOpen(configInfo)) {
            Analytics.onChargerCheckFailFunctionClosed(chance, configInfo);
            return false;
        }
        if (!ConfigUtil.Charger.isChargerEnabled(config)) {
            Analytics.onChargerCheckFailChargerClosed(chance, ConfigUtil.Charger.isAutoEnforceOpen(configInfo), configInfo);
            return false;
        }
        // A null ConfigInfo (no successful sync yet) skips the location gate, while the function
        // gate above receives it unchanged.
        if (configInfo != null && !CommonSdk.isLocationAllowed(mContext, configInfo.getBlacklist())) {
            Analytics.onChargerCheckFailLocationDisabled(chance, configInfo);
            return false;
        }
        return true;
    }
}
