/*
 * A singleton built on the application context. The constructor restores the Config, or a fresh
 * one, and any ConfigInfo from shared preferences, and it fixes the logic chain as ChargerLogic
 * then LockerLogic. init merges the caller's server and slot fields, registers the receiver and
 * runs each logic's onInit the first time only, then saves, broadcasts and starts a sync. Received
 * broadcasts go to onEvent, which reports each event to Analytics and passes it down the chain.
 * Sync requests run on one daemon worker thread, and their results are posted to the main looper
 * before they touch mConfigInfo.
 */
package com.google.android.gms.charger.mgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.google.android.gms.charger.Charger;
import com.google.android.gms.charger.analytics.Analytics;
import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.util.log.LoggerFactory;
import com.google.android.mygms.common.bind.DeviceStateUtil;
import com.google.android.mygms.common.bind.TextUtils2;
import com.google.android.mygms.common.bind.logger.Logger;
import com.google.android.mygms.common.subject.BatterySubject;
import com.google.android.mygms.common.thrift.ThriftUtils;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK engine. It keeps the Config and the ConfigInfo (saved as Thrift bytes), syncs the
 * ConfigInfo from domainUrl + domainPath, broadcasts both as CONFIG_UPDATED, and hands screen,
 * user-present, battery, power and phone-state events to its Logic chain.
 */
public class ChargerMgr {

    static final Logger log = LoggerFactory.getLogger("ChargerMgr");

    /**
     * Shared-preferences file that holds the keys 'config' and 'config_info' as Base64 (NO_WRAP)
     * Thrift bytes.
     */
    static final String PREF_NAME = "charger_config";

    /**
     * One strategy of the chain. handledByOther tells whether an earlier logic already claimed the
     * event; the return value claims it.
     */
    public interface Logic {
        void onInit(Config config, ConfigInfo configInfo);

        boolean onUserPresent(boolean handledByOther, Config config, ConfigInfo configInfo);

        boolean onScreenOff(boolean handledByOther, Config config, ConfigInfo configInfo);

        boolean onScreenOn(boolean handledByOther, Config config, ConfigInfo configInfo);

        boolean onShowCharger(boolean handledByOther, Config config, ConfigInfo configInfo);

        boolean onBatteryChanged(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo);

        boolean onBatteryLow(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo);

        boolean onBatteryOkay(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo);

        boolean onPowerConnected(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo);

        boolean onPowerDisconnected(boolean handledByOther, Config config, ConfigInfo configInfo, BatterySubject.BatteryInfo batteryInfo);

        boolean onPhoneStateChanged(boolean handledByOther, Config config, ConfigInfo configInfo, String state);
    }

    /**
     * Wraps one Logic callback, so dispatch walks the chain the same way for every event type.
     */
    interface Event {
        boolean dispatch(Logic logic, boolean handled);
    }

    /**
     * Created lazily under the class lock in getInstance and never reset.
     */
    static ChargerMgr sInstance;

    final Context mContext;
    /**
     * List order is dispatch order, fixed in the constructor.
     */
    final List<Logic> mLogics = new ArrayList<>();
    /**
     * A single worker runs sync requests one after another, so overlapping calls queue instead of
     * racing; as a daemon it does not keep the process alive.
     */
    final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ChargerMgr-sync");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Brings sync outcomes back to the main thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    Config mConfig;
    ConfigInfo mConfigInfo;
    /**
     * Ensures the receiver registration and the logics' onInit happen once, however often init is
     * called.
     */
    boolean mStarted;
    /**
     * Time the last sync started, not finished, so a failed request also delays the next
     * user-present sync.
     */
    long mLastSyncTime;

    final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onEvent(intent);
        }
    };

    public static synchronized ChargerMgr getInstance(Context context) {
        if (sInstance == null) {
            // Keeping the application context means the singleton never holds on to an Activity
            // passed in.
            sInstance = new ChargerMgr(context.getApplicationContext());
        }
        return sInstance;
    }

    ChargerMgr(Context context) {
        mContext = context;
        byte[] config = load("config");
        // Without saved bytes a default Config is used, so getConfig never returns null;
        // ConfigInfo stays null until a sync succeeds.
        mConfig = config != null ? ThriftUtils.deserialize(config, Config.class) : new Config();
        byte[] configInfo = load("config_info");
        mConfigInfo = configInfo != null ? ThriftUtils.deserialize(configInfo, ConfigInfo.class) : null;
        mLogics.add(new ChargerLogic(context));
        mLogics.add(new LockerLogic(context));
    }

    public Config getConfig() {
        return mConfig;
    }

    public ConfigInfo getConfigInfo() {
        return mConfigInfo;
    }

    /**
     * The app's init call supplies the server and the slots; the user's settings of earlier runs
     * stay.
     */
    public void init(Config config) {
        // Only the server, the two ids and the four slot ids are read from the argument; enabled
        // flags and resource ids set through Charger keep their stored values.
        mConfig.setDomainUrl(config.getDomainUrl());
        mConfig.setPubid(config.getPubid());
        mConfig.setModuleid(config.getModuleid());
        mConfig.setSlotId(config.getSlotId());
        mConfig.setLockerSlotId(config.getLockerSlotId());
        mConfig.setDefenderSlotId(config.getDefenderSlotId());
        mConfig.setNotificationSlotId(config.getNotificationSlotId());
        Analytics.onInit(mConfig);
        if (!mStarted) {
            mStarted = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            filter.addAction(Intent.ACTION_BATTERY_OKAY);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            DeviceStateUtil.registerReceiver(mContext, mReceiver, filter);
            for (Logic logic : mLogics) {
                logic.onInit(mConfig, mConfigInfo);
            }
        }
        // Runs on every init call, so each call saves, broadcasts and queues a new sync.
        onConfigChanged();
        sync();
    }

    /** Saves the kept Config and broadcasts it with the ConfigInfo. */
    public void onConfigChanged() {
        byte[] config = ThriftUtils.serialize(mConfig);
        // The same bytes are saved and broadcast, so listeners receive exactly the stored Config.
        save("config", config);
        Intent intent = new Intent(Charger.ACTION_CONFIG_UPDATED);
        // Limits delivery to receivers inside this app.
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("config", config);
        // Before the first successful sync there is no ConfigInfo, so listeners find no
        // 'config_info' extra.
        if (mConfigInfo != null) {
            intent.putExtra("config_info", ThriftUtils.serialize(mConfigInfo));
        }
        mContext.sendBroadcast(intent);
    }

    public void showCharger() {
        Analytics.onShowCharger(mConfigInfo);
        // Unlike onEvent, the lambda reads the fields when each logic is called.
        dispatch((logic, handled) -> logic.onShowCharger(handled, mConfig, mConfigInfo));
    }

    /** Fetches the ConfigInfo off the main thread; the outcome is applied on the main thread. */
    void sync() {
        // A snapshot for the worker thread, so later edits to mConfig cannot change a queued
        // request.
        final Config config = new Config(mConfig);
        mLastSyncTime = System.currentTimeMillis();
        mExecutor.execute(() -> {
            HttpURLConnection conn = null;
            int code = -1;
            try {
                // Both query values are URL-encoded as UTF-8; for example a pubid of 'a b' is sent
                // as 'a+b'.
                String url = config.getDomainUrl() + config.getDomainPath()
                        + "?pubid=" + URLEncoder.encode(TextUtils2.toString(config.getPubid()), "UTF-8")
                        + "&moduleid=" + URLEncoder.encode(TextUtils2.toString(config.getModuleid()), "UTF-8");
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Each limit is 15 seconds, so a dead server ties up the single worker for up to
                // about 30 seconds and delays any queued sync.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                // code stays -1 if the request fails before a response, for example on a bad URL
                // or a connect timeout; a non-200 status is thrown so both cases share the catch
                // and report their code.
                code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("http " + code);
                }
                ConfigInfo configInfo = new ConfigInfo();
                // Parsing happens on the worker thread; only the finished object is handed to the
                // main thread.
                configInfo.read(new JSONObject(TextUtils2.readStream(conn.getInputStream(), "UTF-8")));
                mHandler.post(() -> onSynced(configInfo));
            } catch (Exception e) {
                log.warn("sync failed url:" + config.getDomainUrl() + " " + e);
                // Copied into a final local because the lambda cannot capture the reassigned code
                // variable.
                final int errorCode = code;
                mHandler.post(() -> Analytics.onConfigInfoSyncFailed(errorCode));
            } finally {
                // Runs on success and failure alike, so the connection is released either way.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    void onSynced(ConfigInfo configInfo) {
        // An unchanged result is neither saved nor broadcast; when nothing is kept yet,
        // mConfigInfo is null and the new result is always taken.
        if (configInfo.equals(mConfigInfo)) {
            Analytics.onConfigInfoSyncNotChanged(HttpURLConnection.HTTP_OK);
            return;
        }
        mConfigInfo = configInfo;
        // Saved here because onConfigChanged saves only the Config, though it broadcasts both
        // objects.
        save("config_info", ThriftUtils.serialize(configInfo));
        Analytics.onConfigInfoSyncSuccess(configInfo);
        onConfigChanged();
    }

    void onEvent(Intent intent) {
        // Intents without an action are ignored.
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        // The pair is captured once, so every logic in the chain sees the same objects for this
        // event.
        final Config config = mConfig;
        final ConfigInfo configInfo = mConfigInfo;
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Analytics.onScreenOff(configInfo);
            dispatch((logic, handled) -> logic.onScreenOff(handled, config, configInfo));
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Analytics.onScreenOn(configInfo);
            dispatch((logic, handled) -> logic.onScreenOn(handled, config, configInfo));
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Analytics.onUserPresent(configInfo);
            dispatch((logic, handled) -> logic.onUserPresent(handled, config, configInfo));
            // Any missing level makes the interval 0, which turns off the resync on unlock.
            long intervalS = configInfo != null && configInfo.getCharge() != null && configInfo.getCharge().getConfigDownload() != null
                    ? configInfo.getCharge().getConfigDownload().getIntervalS() : 0;
            // Example: intervalS 3600 with the last sync two hours ago gives 7,200,000 ms, which
            // is more than 3,600,000 ms, so a new sync starts.
            if (intervalS > 0 && System.currentTimeMillis() - mLastSyncTime > intervalS * 1000L) {
                sync();
            }
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            // The state extra may be absent, in which case null is reported and dispatched.
            final String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            Analytics.onPhoneStateChanged(state, configInfo);
            dispatch((logic, handled) -> logic.onPhoneStateChanged(handled, config, configInfo, state));
        } else {
            // Power broadcasts carry no battery extras, so the sticky battery state is read.
            Intent battery = Intent.ACTION_BATTERY_CHANGED.equals(action) ? intent
                    : mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // registerReceiver with a null receiver only returns the last sticky battery intent,
            // so nothing is registered here.
            final BatterySubject.BatteryInfo info = BatterySubject.BatteryInfo.fromIntent(battery);
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                Analytics.onBatteryChanged(configInfo);
                dispatch((logic, handled) -> logic.onBatteryChanged(handled, config, configInfo, info));
            } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
                Analytics.onBatteryLow(configInfo);
                dispatch((logic, handled) -> logic.onBatteryLow(handled, config, configInfo, info));
            } else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
                Analytics.onBatteryOkay(configInfo);
                dispatch((logic, handled) -> logic.onBatteryOkay(handled, config, configInfo, info));
            } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                Analytics.onPowerConnected(configInfo);
                dispatch((logic, handled) -> logic.onPowerConnected(handled, config, configInfo, info));
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                Analytics.onPowerDisconnected(configInfo);
                dispatch((logic, handled) -> logic.onPowerDisconnected(handled, config, configInfo, info));
            }
        }
    }

    void dispatch(Event event) {
        boolean handled = false;
        for (Logic logic : mLogics) {
            // The call comes before the OR, so every logic runs even after one claims the event;
            // once any logic returns true, handled stays true.
            handled = event.dispatch(logic, handled) || handled;
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void save(String key, byte[] bytes) {
        // apply writes asynchronously, so a crash right after could lose the latest value.
        prefs().edit().putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
    }

    private byte[] load(String key) {
        String value = prefs().getString(key, null);
        // A missing key yields null, which the constructor treats as nothing saved.
        return value != null ? Base64.decode(value, Base64.NO_WRAP) : null;
    }
}
