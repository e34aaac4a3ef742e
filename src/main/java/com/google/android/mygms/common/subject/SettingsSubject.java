/*
 * Publishes a SettingsInfo to subscribers whenever any system or secure setting changes, and any
 * global setting on API 17 and later. It also offers static helpers that read or change single
 * device settings. The published value carries only the time of the change, so observers re-read
 * what they need through the helpers. Nothing is observed until start registers the content
 * observer, and start also pushes one value at once. The helpers catch every exception, log it and
 * fall back to false, zero or doing nothing.
 */
package com.google.android.mygms.common.subject;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.mygms.common.bind.logging.Logger;
import com.google.android.mygms.common.bind.logging.LoggerFactory2;

public class SettingsSubject extends Subject<SettingsSubject.SettingsInfo> {

	final static Logger log = LoggerFactory2.getLogger("SettingsSubject");

	/**
	 * One observer serves all the registrations in start. Its callbacks run on the main looper, so
	 * update and the observers it notifies run there too.
	 */
	final ContentObserver settingsObserver;

	public SettingsSubject () {
		settingsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {

			@Override
			public boolean deliverSelfNotifications() {
				return true;
			}
			@Override
			public void onChange(boolean selfChange) {
				// Both onChange overloads publish the same timestamp-only value. The uri is only
				// logged, so which setting changed is not passed on to observers.
				update(new SettingsInfo(System.currentTimeMillis()));
				if (log.isDebugEnabled()) {
					log.d("onChange selfChange:" + selfChange);
				}
			}
			@Override
			public void onChange(boolean selfChange, Uri uri) {
				update(new SettingsInfo(System.currentTimeMillis()));
				if (log.isDebugEnabled()) {
					log.d("onChange selfChange:" + selfChange + " uri:" + uri);
				}
			}
		};
	}

	public void start(final Context context) {
		try {
			// Passing true for notifyForDescendants means a change to any single setting under the
			// table URI triggers onChange.
			context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
			context.getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true, settingsObserver);
			// Settings.Global exists only from API 17 (JELLY_BEAN_MR1), so older devices observe
			// just the system and secure tables.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				context.getContentResolver().registerContentObserver(Settings.Global.CONTENT_URI, true, settingsObserver);
			}
			final SettingsInfo settingsInfo = new SettingsInfo(System.currentTimeMillis());
			update(settingsInfo);
			if (log.isDebugEnabled()) {
				log.d("start settingsInfo:" + settingsInfo.toString());
			}
		} catch (Exception e) {
			// If registration throws, the exception is printed instead of propagated, and no
			// initial value is pushed.
			e.printStackTrace();
		}
	}

	/**
	 * Holds only the System.currentTimeMillis() at which a change was seen or start ran.
	 */
	public static class SettingsInfo {

		public final long timestamp;

		public SettingsInfo (final long timestamp) {
			this.timestamp = timestamp;
		}

		@Override
		public String toString() {
			return "[timestamp:" + this.timestamp + "]";
		}
	}

	public static boolean isWifiEnabled(final Context context) {
		try {
			final WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			return manager.isWifiEnabled();
		} catch (Exception e) {
			log.e("isWifiEnabled", e);
		}
		return false;
	}

	public static boolean setWifiEnabled(final Context context, final boolean enabled) {
		try {
			final WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			// Short-circuits when Wi-Fi is already in the requested state, returning true without
			// calling setWifiEnabled.
			return manager.isWifiEnabled() == enabled || manager.setWifiEnabled(enabled);
		} catch (Exception e) {
			log.e("setWifiEnabled", e);
		}
		return false;
	}

	public static boolean isBluetoothOn(final Context context) {
		try {
			// Before API 17 the flag is read from Settings.System, and from Settings.Global
			// afterwards. A missing value reads as 0, which means off.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				return Settings.System.getInt(context.getContentResolver(), Settings.System.BLUETOOTH_ON, 0) != 0;
			}
			return Settings.Global.getInt(context.getContentResolver(), Settings.Global.BLUETOOTH_ON, 0) != 0;
		} catch (Exception e) {
			log.e("isBluetoothOn", e);
		}
		return false;
	}

	public static boolean setBluetoothOn(final Context context, final boolean enabled) {
		try {
			@SuppressWarnings("deprecation")
			final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			// As with Wi-Fi, the current state returns true at once; otherwise the result of
			// enable or disable is returned.
			return adapter.isEnabled() == enabled || (enabled ? adapter.enable() : adapter.disable());
		} catch (Exception e) {
			log.e("setBluetoothOn", e);
		}
		return false;
	}

	public static boolean isVibrateOn(final Context context) {
		try {
			final AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			final int ringerMode = am.getRingerMode();
			// Vibrate counts as on in both vibrate and normal ringer modes, so only silent mode
			// gives false.
			return ringerMode == AudioManager.RINGER_MODE_VIBRATE || ringerMode == AudioManager.RINGER_MODE_NORMAL;
		} catch (Exception e) {
			log.e("isVibrateOn", e);
		}
		return false;
	}

	public static void setVibrateOn(final Context context, final boolean enabled) {
		try {
			final AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			// Turning vibrate off selects silent mode rather than normal.
			am.setRingerMode(enabled ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT);
		} catch (Exception e) {
			log.e("setVibrateOn", e);
		}
	}

	public static boolean isRingtoneOn(final Context context) {
		try {
			final AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			final int ringerMode = am.getRingerMode();
			return ringerMode == AudioManager.RINGER_MODE_NORMAL;
		} catch (Exception e) {
			log.e("isRingtoneOn", e);
		}
		return false;
	}

	public static void setRingtoneOn(final Context context, final boolean enabled) {
		try {
			final AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			// Turning the ringtone off selects silent mode, not vibrate.
			am.setRingerMode(enabled ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
		} catch (Exception e) {
			log.e("setRingtoneOn", e);
		}
	}

	public static long getScreenOffTimeout(final Context context) {
		try {
			// The value is in milliseconds. A missing setting reads as 0, which
			// getScreenOffTimeoutIndex maps to index 0.
			return Settings.System.getLong(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
		} catch (Exception e) {
			log.e("getScreenOffTimeout", e);
		}
		return 0;
	}

	public static void setScreenOffTimeout(final Context context, final long timeout) {
		try {
			Settings.System.putLong(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
		} catch (Exception e) {
			log.e("setScreenOffTimeout", e);
		}
	}

	/**
	 * Buckets the timeout into six steps by upper bound. For example, 45000 ms is above 30000 but
	 * not above 60000, giving 1, and anything above 600000 gives 5.
	 */
	public static int getScreenOffTimeoutIndex(final Context context) {
		final long timeout = getScreenOffTimeout(context);
		if (timeout <= 30000) {
			return 0;
		} else if (timeout <= 60000) {
			return 1;
		} else if (timeout <= 120000) {
			return 2;
		} else if (timeout <= 300000) {
			return 3;
		} else if (timeout <= 600000) {
			return 4;
		} else {
			return 5;
		}
	}

	/**
	 * Each index writes its bucket's upper bound, so a round trip through getScreenOffTimeoutIndex
	 * returns the same index. Index 5 writes 24 * 3600 * 1000 = 86,400,000 ms, which still fits in
	 * an int. Any other index writes nothing.
	 */
	public static void setScreenOffTimeoutIndex(final Context context, final int index) {
		switch (index) {
			case 0:
				setScreenOffTimeout(context, 30 * 1000);
				break;
			case 1:
				setScreenOffTimeout(context, 60 * 1000);
				break;
			case 2:
				setScreenOffTimeout(context, 120 * 1000);
				break;
			case 3:
				setScreenOffTimeout(context, 300 * 1000);
				break;
			case 4:
				setScreenOffTimeout(context, 600 * 1000);
				break;
			case 5:
				setScreenOffTimeout(context, 24 * 3600 * 1000);
				break;
			default:
				break;
		}
	}

	// Returns the index following the given one, wrapping the last back to 0.
	public static int mapTimeoutIndex(final Context context, final int index) {
		switch (index) {
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			case 5:
				return 0;
			default:
				return 0;
		}
	}
}
