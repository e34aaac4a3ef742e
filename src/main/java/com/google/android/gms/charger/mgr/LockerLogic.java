/*
 * Decides whether to start the locker activity when the screen turns off, and relaunches it when
 * the screen comes back on if that screen-off started it. The screen-off path goes through
 * checkStartLocker, which runs a fixed chain of gates: call idle, the static check (function open,
 * locker enabled, locker config present, daily count under limit, network), minimum interval since
 * the last show, this package winning the priority list, and ad slot open unless the config waives
 * it. The first failing gate stops the chain and reports its own analytics event. Show history
 * lives in a private preferences file; onLockerShown writes it and the private readers feed the
 * count and interval gates.
 */
package com.google.android.gms.charger.mgr;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.google.android.gms.charger.ConfigUtil;
import com.google.android.gms.charger.analytics.Analytics;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.ui.BaseActivity;
import com.google.android.gms.charger.ui.ChargerActivity;
import com.google.android.gms.charger.ui.LockerActivity;
import com.google.android.gms.charger.util.log.LoggerFactory;
import com.google.android.gms.cleaner.CleanerSdk;
import com.google.android.mygms.common.bind.DateUtil;
import com.google.android.mygms.common.bind.DeviceStateUtil;
import com.google.android.mygms.common.bind.PriorityUtil;
import com.google.android.mygms.common.bind.logger.Logger;
import com.google.android.mygms.common.subject.BatterySubject;
import com.google.android.mygms.common.thrift.ThriftUtils;

import orca.ads.demo.myadlibrary.AdManager;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;

public class LockerLogic implements ChargerMgr.Logic {

    static final Logger log = LoggerFactory.getLogger("LockerLogic");

    /**
     * Preferences file holding the locker's show history, shared by the static readers and
     * onLockerShown.
     */
    static final String PREF_NAME = "charger_status";

    static final String PREF_KEY_LAST_TIME_SHOW_LOCKER = "last_time_show_locker";
    static final String PREF_KEY_DAILY_SHOW_LOCKER_COUNT = "daily_show_locker_count";
    /**
     * The daily count is only valid while this stored date equals today's date string; a different
     * date means the count belongs to an earlier day.
     */
    static final String PREF_KEY_DAILY_SHOW_LOCKER_DATE = "daily_show_locker_date";

    final Context mContext;

    /**
     * True only when the latest onScreenOff actually started the locker; onScreenOn relaunches
     * only in that case.
     */
    boolean mScreenOffHandled = false;

    /**
     * check calls exactly one method, for the first gate that fails, and returns that method's
     * result, so a callback returning true would make a failed check pass.
     */
    public static interface CheckerCallback {

        boolean onFailFunctionClosed(Config config, ConfigInfo configInfo);

        boolean onFailLockerClosed(Config config, ConfigInfo configInfo, boolean lockerEnabled);

        boolean onFailNoConfig(Config config, ConfigInfo configInfo);

        boolean onFailCountLimit(Config config, ConfigInfo configInfo, int dailyShowLockerCountLimit, int dailyShowLockerCount);

        boolean onFailLocationDisabled(Config config, ConfigInfo configInfo);

        boolean onFailNoNetwork(Config config, ConfigInfo configInfo);
    }

    public LockerLogic(Context context) {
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
        // Reset before any early return, so a screen-off that did not show the locker leaves the
        // next onScreenOn inert.
        mScreenOffHandled = false;
        if (handledByOther) {
            if (log.isDebugEnabled()) {
                log.debug("onScreenOff handled by other");
            }
            return false;
        }
        // While a ChargerActivity instance exists the locker is not started on top of it.
        if (ChargerActivity.instance() != null) {
            // Do nothing, and the 'mScreenOffHandled' is already false.
            return false;
        }

        // Stored so that onScreenOn can tell whether this screen-off showed the locker.
        mScreenOffHandled = checkStartLocker(
                "screen_off", config, configInfo);
        return mScreenOffHandled;
    }

    @Override
    public boolean onScreenOn(boolean handledByOther, Config config, ConfigInfo configInfo) {
        // handledByOther is not consulted here; only the flag from the preceding screen-off
        // decides.
        if (!mScreenOffHandled) {
            return false;
        }
        if (ChargerActivity.instance() != null) {
            // Do nothing.
            return false;
        }

        // Reads the slot id straight from config, so config must be non-null on this path, unlike
        // checkStartLocker which tolerates null.
        return relaunchLocker(
                "screen_on", config.getLockerSlotId(), config, configInfo);
    }

    @Override
    public boolean onShowCharger(boolean handledByOther, Config config, ConfigInfo configInfo) {
        return false;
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
        if (handledByOther) {
            return false;
        }
        return false;
    }

    @Override
    public boolean onPowerConnected(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo) {
        if (handledByOther) {
            return false;
        }
        return false;
    }

    @Override
    public boolean onPowerDisconnected(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo) {
        if (handledByOther) {
            return false;
        }
        return false;
    }

    @Override
    public boolean onPhoneStateChanged(boolean handledByOther, Config config, ConfigInfo configInfo, String state) {
        if (handledByOther) {
            return false;
        }
        // A ringing or off-hook call dismisses any locker on screen; the method still returns
        // false afterwards.
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) || TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            LockerActivity activity = LockerActivity.instance();
            BaseActivity.dismiss(activity);
        }
        return false;
    }

    /**
     * Always returns true once the start is requested, and that value becomes checkStartLocker's
     * result and thus mScreenOffHandled.
     */
    public boolean showLocker(String chance, String lockerSlotId, Config config, ConfigInfo configInfo) {
        if (log.isDebugEnabled()) {
            log.debug("showLocker start chance:" + chance);
        }
        LockerActivity.start(mContext, chance, lockerSlotId, config, configInfo);
        return true;
    }

    /**
     * Same contract as showLocker but goes through LockerActivity.relaunch, used for the screen-on
     * path.
     */
    public boolean relaunchLocker(String chance, String lockerSlotId, Config config, ConfigInfo configInfo) {
        if (log.isDebugEnabled()) {
            log.debug("relaunchLocker start chance:" + chance);
        }
        LockerActivity.relaunch(mContext, chance, lockerSlotId, config, configInfo);
        return true;
    }

    /**
     * Static so other callers can run the same gates with their own callback; with a null callback
     * every failure simply returns false. Gates run in a fixed order and stop at the first
     * failure.
     */
    public static boolean check(Context context, Config config, ConfigInfo configInfo,
            CheckerCallback callback) {
        if (!ConfigUtil.Locker.isFunctionOpen(configInfo)) {
            // The cleaner flag is set on both branches before any later gate, so a check that
            // fails further down still leaves it false.
            CleanerSdk.useRealUserPresent(true);
            if (callback != null) {
                return callback.onFailFunctionClosed(config, configInfo);
            }
            return false;
        }
        CleanerSdk.useRealUserPresent(false);
        boolean lockerEnabled = ConfigUtil.Locker.isLockerEnabled(config);
        if (!lockerEnabled) {
            if (callback != null) {
                return callback.onFailLockerClosed(config, configInfo, lockerEnabled);
            }
            return false;
        }
        // configInfo is known non-null past this point, which the callers rely on after a true
        // result.
        if (configInfo == null || !configInfo.isSetLocker()) {
            if (callback != null) {
                return callback.onFailNoConfig(config, configInfo);
            }
            return false;
        }

        int dailyShowLockerCountLimit = ConfigUtil.Locker.getDailyCountLimit(configInfo);
        int dailyShowLockerCount = getDailyShowLockerCount(context);
        // Example: with a limit of 3, a stored count of 3 fails and a count of 2 passes; a count
        // stored under an older date reads as 0 and passes.
        if (dailyShowLockerCount >= dailyShowLockerCountLimit) {
            if (callback != null) {
                return callback.onFailCountLimit(config, configInfo, dailyShowLockerCountLimit, dailyShowLockerCount);
            }
            return false;
        }
        boolean networkAvailable = DeviceStateUtil.isNetworkAvailable(context);
        if (!networkAvailable) {
            if (callback != null) {
                return callback.onFailNoNetwork(config, configInfo);
            }
            return false;
        }

        return true;
    }

    public boolean checkStartLocker(String chance, Config config, ConfigInfo configInfo) {
        // A null config yields a null slot id, which then goes to the ad lookup and the activity
        // start.
        String lockerSlotId = config != null ? config.getLockerSlotId() : null;
        if (log.isDebugEnabled()) {
            log.debug("checkStartLocker start chance:" + chance + " config:" + ThriftUtils.describe(config) + " configInfo:" + ThriftUtils.describe(configInfo));
        }
        // Logged before any gate, so every attempt is counted and each failure adds exactly one
        // fail event.
        Analytics.onLockerCheckStart(chance, configInfo);

        int callState = DeviceStateUtil.getCallState(mContext);
        boolean isCallIdle = (TelephonyManager.CALL_STATE_IDLE == callState);
        // Any state other than idle aborts before check runs, so the cleaner flag is left
        // untouched in that case.
        if (!isCallIdle) {
            if (log.isDebugEnabled()) {
                log.debug("checkStartLocker false chance:" + chance + " isCallIdle:" + isCallIdle);
            }
            Analytics.onLockerCheckFailCalling(chance, configInfo);
            return false;
        }

        // Each callback logs, reports its analytics event and returns false, so checkResult is
        // true only when every gate in check passed.
        boolean checkResult = check(mContext, config, configInfo, new CheckerCallback() {

            @Override
            public boolean onFailFunctionClosed(Config config, ConfigInfo configInfo) {
                if (log.isDebugEnabled()) {
                    log.debug("checkStartLocker false chance:" + chance + " functionOpen:" + false);
                }
                Analytics.onLockerCheckFailFunctionClosed(chance, configInfo);
                return false;
            }

            @Override
            public boolean onFailLockerClosed(Config config, ConfigInfo configInfo,
                    boolean lockerEnabled) {
                if (log.isDebugEnabled()) {
                    log.debug("checkStartLocker false chance:" + chance + " lockerEnabled:" + lockerEnabled);
                }
                Analytics.onLockerCheckFailLockerClosed(chance, lockerEnabled, configInfo);
                return false;
            }

            @Override
            public boolean onFailNoConfig(Config config, ConfigInfo configInfo) {
                if (log.isDebugEnabled()) {
                    log.debug("checkStartLocker false chance:" + chance + " lockerConfig:" + null);
                }
                Analytics.onLockerCheckFailNoConfig(chance, configInfo);
                return false;
            }

            @Override
            public boolean onFailCountLimit(Config config, ConfigInfo configInfo,
                    int dailyShowLockerCountLimit, int dailyShowLockerCount) {
                if (log.isDebugEnabled()) {
                    log.debug("checkStartLocker false chance:" + chance + " dailyCleanCountLimit:" + dailyShowLockerCountLimit + " dailyCleanCount:" + dailyShowLockerCount);
                }
                Analytics.onLockerCheckFailCountLimit(chance, dailyShowLockerCount, dailyShowLockerCountLimit, configInfo);
                return false;
            }

            @Override
            public boolean onFailLocationDisabled(Config config, ConfigInfo configInfo) {
                if (log.isDebugEnabled()) {
                    log.debug("checkStartLocker false chance:" + chance + " isBlocked:" + false);
                }
                Analytics.onLockerCheckFailLocationDisabled(chance, configInfo);
                return false;
            }

            @Override
            public boolean onFailNoNetwork(Config config, ConfigInfo configInfo) {
                if (log.isDebugEnabled()) {
                    log.debug("checkStartLocker false chance:" + chance + " networkAvailable:" + false);
                }
                Analytics.onLockerCheckFailNoNetwork(chance, configInfo);
                return false;
            }

        });
        if (!checkResult) {
            return false;
        }

        long lockerTimeInterval = ConfigUtil.Locker.getTimeInterval(configInfo);
        long current = System.currentTimeMillis();
        long lastTimeShowLocker = getLastTimeShowLocker(mContext);
        // Example: interval 600000, last show 1000000, now 1300000 gives 300000 < 600000, so it
        // fails. With no recorded show the last time is 0 and the gap equals the current time.
        if (current - lastTimeShowLocker < lockerTimeInterval) {
            if (log.isDebugEnabled()) {
                log.debug("checkStartLocker false chance:" + chance + " lockerTimeInterval:" + lockerTimeInterval + " current:" + current + " lastTimeShowLocker:" + lastTimeShowLocker);
            }
            Analytics.onLockerCheckFailIntervalLimit(chance, current - lastTimeShowLocker, lockerTimeInterval, configInfo);
            return false;
        }

        // Safe to dereference configInfo here because check only returns true after confirming it
        // is non-null with a locker section.
        String priorRunningPackageName = PriorityUtil.findPriorRunningPackageName(mContext,
                configInfo.getPriorityList());
        // The locker shows only when this app's own package is the one chosen; a null result also
        // fails because equals(null) is false.
        if (!mContext.getPackageName().equals(priorRunningPackageName)) {
            if (log.isDebugEnabled()) {
                log.debug("checkStartLocker false chance:" + chance + " priorRunningPackageName:" + priorRunningPackageName);
            }
            Analytics.onLockerCheckFailPriorPkg(chance, priorRunningPackageName, configInfo);
            return false;
        }

        AdNode adNode = AdManager.getInstance().getAdNode(mContext, lockerSlotId);
        // openStatus is a Boolean, so a missing node or a null status both count as closed.
        boolean adOpen = (adNode != null && adNode.openStatus != null && adNode.openStatus);
        // When the config allows display without an open ad, the ad state is ignored entirely.
        if (!ConfigUtil.Locker.allowDisplayWithoutAdOpen(configInfo)) {
            if (!adOpen) {
                if (log.isDebugEnabled()) {
                    log.debug("checkStartLocker false chance:" + chance + " adOpen:" + adOpen);
                }
                Analytics.onLockerCheckFailNoAdOpen(chance, lockerSlotId, configInfo);
                return false;
            }
        }

        // This method writes no show history itself; the count and interval gates only advance
        // through onLockerShown.
        return showLocker(chance, lockerSlotId, config, configInfo);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when nothing has been recorded, so the interval gate passes on first use.
     */
    private static long getLastTimeShowLocker(Context context) {
        return getPreferences(context).getLong(PREF_KEY_LAST_TIME_SHOW_LOCKER, 0L);
    }

    /**
     * Returns 0 instead of the stored count whenever the stored date is missing or not today,
     * which makes the daily limit restart each day.
     */
    private static int getDailyShowLockerCount(Context context) {
        String date = DateUtil.getDateString();
        SharedPreferences prefs = getPreferences(context);
        String lastDate = prefs.getString(PREF_KEY_DAILY_SHOW_LOCKER_DATE, null);
        if (!date.equals(lastDate)) {
            return 0;
        }
        return prefs.getInt(PREF_KEY_DAILY_SHOW_LOCKER_COUNT, 0);
    }

    /**
     * Always stamps the current time, then either increments today's count or restarts it at 1
     * under today's date, and returns the new count. Example: stored date today with count 2 gives
     * 3; stored date yesterday gives 1. apply updates the in-memory values at once and writes to
     * disk asynchronously.
     */
    public static int onLockerShown(Context context) {
        String date = DateUtil.getDateString();
        SharedPreferences prefs = getPreferences(context);
        String lastDate = prefs.getString(PREF_KEY_DAILY_SHOW_LOCKER_DATE, null);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PREF_KEY_LAST_TIME_SHOW_LOCKER, System.currentTimeMillis());
        if (date.equals(lastDate)) {
            int count = prefs.getInt(PREF_KEY_DAILY_SHOW_LOCKER_COUNT, 0) + 1;
            editor.putInt(PREF_KEY_DAILY_SHOW_LOCKER_COUNT, count);
            editor.apply();
            return count;
        } else {
            editor.putString(PREF_KEY_DAILY_SHOW_LOCKER_DATE, date);
            editor.putInt(PREF_KEY_DAILY_SHOW_LOCKER_COUNT, 1);
            editor.apply();
            return 1;
        }
    }

}
