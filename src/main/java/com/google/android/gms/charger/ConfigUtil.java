/*
 * Packs launch parameters (chance, slot id, Config, ConfigInfo, background path and a test flag)
 * into a Bundle or Intent and reads them back. It also turns config fields into settings that fall
 * back to fixed values. Config and ConfigInfo travel as Thrift byte arrays: addParam serializes
 * them, and getConfig and getConfigInfo rebuild them, giving empty objects when the key is absent.
 * Time-window checks run from checkInTimePeriods through parseTimePeriod and parseDateTime to
 * checkInTimePeriod. The nested Charger, Defender, Locker and Notification classes read their own
 * section of ConfigInfo, or flags and resource ids from Config, and return a default when the
 * object or section is null.
 */
package com.google.android.gms.charger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.charger.model.Config;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.mygms.common.thrift.ThriftUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConfigUtil {

	public static final String USER_FIRST_INSTALL_TIME = "user_first_install_time";

	static final String EXTRA_TEST = "test";

	/**
	 * Both formats are shared statics used by parseDateTime. The time-only one yields a date on
	 * the epoch day, which parseDateTime then moves onto the current day.
	 */
	static final SimpleDateFormat sTimePeriod = new SimpleDateFormat("HH:mm:ss");
	static final SimpleDateFormat sDatePeriod = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static final String AD_INTERCEL_TIME = "ad_intercel_time";

	public static final String SLOT_ID = "slot_id";

	public static final String CHANCE = "chance";

	public static final String CONFIG = "config";

	public static final String CONFIG_INFO = "config_info";

	public static final String BACKGROUND_FILE_PATH = "background_file_path";

	/**
	 * Writes only the non-null arguments, so a value already stored under a key survives a null
	 * argument. A null bundle is returned as is. Config and ConfigInfo are stored as Thrift bytes
	 * so that getConfig and getConfigInfo can rebuild them.
	 */
	public static Bundle addParam(Bundle bundle, String chance, String slotId, Config config, ConfigInfo configInfo, String backgroundFilePath) {
		if (bundle == null) {
			return bundle;
		}
		if (chance != null) {
			bundle.putString(CHANCE, chance);
		}
		if (slotId != null) {
			bundle.putString(SLOT_ID, slotId);
		}
		if (config != null) {
			bundle.putByteArray(CONFIG, ThriftUtils.serialize(config));
		}
		if (configInfo != null) {
			bundle.putByteArray(CONFIG_INFO, ThriftUtils.serialize(configInfo));
		}
		if (backgroundFilePath != null) {
			bundle.putString(BACKGROUND_FILE_PATH, backgroundFilePath);
		}
		return bundle;
	}

	/**
	 * Uses the same keys and skipping rules as the Bundle overload, written as Intent extras, so
	 * the Bundle getters below can read them from the intent's extras Bundle.
	 */
	public static Intent addParam(Intent intent, String chance, String slotId, Config config, ConfigInfo configInfo, String backgroundFilePath) {
		if (intent == null) {
			return intent;
		}
		if (chance != null) {
			intent.putExtra(CHANCE, chance);
		}
		if (slotId != null) {
			intent.putExtra(SLOT_ID, slotId);
		}
		if (config != null) {
			intent.putExtra(CONFIG, ThriftUtils.serialize(config));
		}
		if (configInfo != null) {
			intent.putExtra(CONFIG_INFO, ThriftUtils.serialize(configInfo));
		}
		if (backgroundFilePath != null) {
			intent.putExtra(BACKGROUND_FILE_PATH, backgroundFilePath);
		}
		return intent;
	}

	/**
	 * Returns null when the bundle or key is missing; getSlotId and getBackgroundFilePath follow
	 * the same rule.
	 */
	public static String getChance(Bundle bundle) {
		if (bundle == null || !bundle.containsKey(CHANCE)) {
			return null;
		}
		return bundle.getString(CHANCE);
	}

	public static String getSlotId(Bundle bundle) {
		if (bundle == null || !bundle.containsKey(SLOT_ID)) {
			return null;
		}
		return bundle.getString(SLOT_ID);
	}

	/**
	 * Never returns null: a missing bundle or key gives an empty Config. The Charger and Locker
	 * readers then take their unset-field branches rather than their null branch.
	 */
	public static Config getConfig(Bundle bundle) {
		if (bundle == null || !bundle.containsKey(CONFIG)) {
			return new Config();
		}
		return ThriftUtils.deserialize(bundle.getByteArray(CONFIG), Config.class);
	}

	/**
	 * Likewise returns an empty ConfigInfo rather than null. Readers that test only configInfo ==
	 * null, such as Charger.getFullChargingWakeUpInterval, then use the object's field instead of
	 * their fallback.
	 */
	public static ConfigInfo getConfigInfo(Bundle bundle) {
		if (bundle == null || !bundle.containsKey(CONFIG_INFO)) {
			return new ConfigInfo();
		}
		return ThriftUtils.deserialize(bundle.getByteArray(CONFIG_INFO), ConfigInfo.class);
	}

	public static String getBackgroundFilePath(Bundle bundle) {
		if (bundle == null || !bundle.containsKey(BACKGROUND_FILE_PATH)) {
			return null;
		}
		return bundle.getString(BACKGROUND_FILE_PATH);
	}

	/**
	 * Marks the intent as a test launch with a boolean extra that hasExtraTest reads back; a null
	 * intent is returned untouched.
	 */
	public static Intent addExtraTest(Intent intent) {
		if (intent != null) {
			intent.putExtra(EXTRA_TEST, true);
		}
		return intent;
	}

	public static Bundle addExtraTest(Bundle bundle) {
		if (bundle != null) {
			bundle.putBoolean(EXTRA_TEST, true);
		}
		return bundle;
	}

	/**
	 * False for a null intent or when the extra is absent, since the lookup defaults to false.
	 */
	public static boolean hasExtraTest(Intent intent) {
		return intent != null && intent.getBooleanExtra(EXTRA_TEST, false);
	}

	public static boolean hasExtraTest(Bundle bundle) {
		return bundle != null && bundle.getBoolean(EXTRA_TEST, false);
	}

	/**
	 * Only the exact value 1 counts as on; any other value, or a null config, is off.
	 */
	public static boolean useRealUserPresent(Config config) {
		return config != null && config.getUseRealUserPresent() == 1;
	}

	/**
	 * A string containing "-" is parsed as a full date and time. Otherwise only a time of day is
	 * parsed, and its year, month and day are copied from now, so "08:30:00" becomes 08:30:00 on
	 * now's day. The month is set while the parsed day is still 1, so no intermediate date rolls
	 * into the next month. Text that neither format accepts throws ParseException.
	 */
	public static Date parseDateTime(Date now, String timePeriodString) throws ParseException {
		if (timePeriodString.indexOf("-") >= 0) {
			return sDatePeriod.parse(timePeriodString);
		}
		Date date = sTimePeriod.parse(timePeriodString);
		date.setYear(now.getYear());
		date.setMonth(now.getMonth());
		date.setDate(now.getDate());
		return date;
	}

	/**
	 * Splits on each "-" that follows a time (H:mm:ss or HH:mm:ss), so full dates keep their own
	 * dashes, and uses only the first two pieces as start and end. Returns null for a null
	 * string, fewer than two pieces, or any parse error, so callers can drop the entry.
	 */
	public static Pair<Date, Date> parseTimePeriod(Date date, String timePeriodString) {
		if (timePeriodString == null) {
			return null;
		}
		// The lookbehind keeps the dash out of both pieces and splits only after a seconds field.
		// So "08:00:00-22:00:00" gives "08:00:00" and "22:00:00", while a piece in yyyy-MM-dd
		// HH:mm:ss form keeps the dashes inside its date.
		String[] splits = timePeriodString.split("(?<=\\d:\\d{2}:\\d{2})-");
		if (splits == null || splits.length < 2) {
			return null;
		}
		try {
			// Both ends are anchored to the same date, so two time-only pieces always fall on one
			// day.
			return new Pair<Date, Date>(parseDateTime(date, splits[0]), parseDateTime(date, splits[1]));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for a null list, which checkInTimePeriods treats as no restriction. Unparseable
	 * entries are dropped, so a list holding only bad entries yields an empty list.
	 */
	public static List<Pair<Date, Date>> parseTimePeriod(List<String> timePeriods) {
		if (timePeriods == null) {
			return null;
		}
		// One Date serves the whole list, so every time-only period is placed on the same day,
		// taken from the system clock.
		Date date = new Date();
		List<Pair<Date, Date>> list = new ArrayList<Pair<Date, Date>>(timePeriods.size());
		for (String string : timePeriods) {
			Pair<Date, Date> pair = parseTimePeriod(date, string);
			if (pair == null) {
				continue;
			}
			list.add(pair);
		}
		return list;
	}

	/**
	 * Both bounds are exclusive, so an instant equal to the start or end is outside. When the end
	 * precedes the start, as with "22:00:00-06:00:00" placed on one day, no instant is inside. A
	 * null pair gives false, and any exception from the comparison is printed and also gives
	 * false.
	 */
	public static boolean checkInTimePeriod(Date date, Pair<Date, Date> pair) {
		if (pair == null) {
			return false;
		}
		try {
			return pair.first.before(date) && pair.second.after(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * A null list means no limit and returns true, but an empty or wholly unparseable list returns
	 * false. Time-only periods are placed on the system clock's current day while the test uses
	 * nowMillis. A nowMillis on another day is therefore compared against today's windows.
	 */
	public static boolean checkInTimePeriods(long nowMillis, List<String> timePeriods) {
		List<Pair<Date, Date>> list = parseTimePeriod(timePeriods);
		if (list == null) {
			return true;
		}
		Date now = new Date(nowMillis);
		for (Pair<Date, Date> pair : list) {
			if (checkInTimePeriod(now, pair)) {
				return true;
			}
		}
		return false;
	}

	public static String getExperimentId(ConfigInfo configInfo) {
		return configInfo == null ? null : configInfo.getSegment_id();
	}
	
	
	/**
	 * Most charger readers treat a missing ConfigInfo or charge section as enabled or visible. The
	 * block-home, panel and auto-enforce switches need an explicit 1.
	 */
	public static class Charger {

		public static boolean isFunctionOpen(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getCharge() == null || configInfo.getCharge().isEnable();
		}
		
		/**
		 * True only when the charger is open and the locker is not. With a null configInfo both
		 * count as open, so this returns false.
		 */
		public static boolean isFunctionOpenWithLocker(ConfigInfo configInfo) {
			return isFunctionOpen(configInfo) && !Locker.isFunctionOpen(configInfo);
		}

		/**
		 * An unset flag counts as enabled; only an explicit false turns the charger off.
		 */
		public static boolean isChargerEnabled(Config config) {
			return config == null || !config.isSetChargeEnabled() || config.isChargeEnabled();
		}

		public static boolean isBlockHome(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getCharge() != null && configInfo.getCharge().getBlock_home() == 1;
		}

		/**
		 * Defaults to one showing when any link of the chain is null.
		 */
		public static int getDailyCountLimit(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getCharge() == null || configInfo.getCharge().getShow() == null ? 1 : configInfo.getCharge().getShow().getMax();
		}

		/**
		 * intervalS is in seconds and is converted to milliseconds, so 30 becomes 30000; the
		 * fallback is 1000 ms.
		 */
		public static long getTimeInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getCharge() == null || configInfo.getCharge().getShow() == null ? 1000L : 1000L * configInfo.getCharge().getShow().getIntervalS();
		}

		public static boolean isShowIcon(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getUi() == null || configInfo.getUi().isIconVisiable();
		}

		public static boolean isShowTitle(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getUi() == null || configInfo.getUi().isTitleVisiable();
		}

		public static boolean isShowPowerPanel(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getUi() != null && configInfo.getUi().getBattery_power_on() == 1;
		}

		public static boolean isShowStatusPanel(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getUi() != null && configInfo.getUi().getBattery_status_on() == 1;
		}

		public static String getTitle(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getUi() == null ? null : configInfo.getUi().getTitle();
		}

		public static String getBackgroundUrl(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getUi() == null ? null : configInfo.getUi().getBattery_background_url();
		}

		public static int getTitleResId(Config config) {
			return config == null || !config.isSetTitleResId() ? 0 : config.getTitleResId();
		}

		public static int getIconResId(Config config) {
			return config == null || !config.isSetIconResId() ? 0 : config.getIconResId();
		}

		public static int getNameResId(Config config) {
			// 0 means no resource.
			return config == null || !config.isSetChargerNameResId() ? 0 : config.getChargerNameResId();
		}

		public static int getDescResId(Config config) {
			// 0 means no resource.
			return config == null || !config.isSetChargerDescResId() ? 0 : config.getChargerDescResId();
		}

		/**
		 * Display without an ad is allowed unless the charge section explicitly says an ad is
		 * needed.
		 */
		public static boolean allowDisplayWithoutAdOpen(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getCharge() == null || !configInfo.getCharge().isAdNeed();
		}

		/**
		 * Only a null configInfo gets the fallback of 3600 * 1000 / 4 = 900000 ms (15 minutes).
		 * Otherwise the seconds field is scaled by 1000, so a field of 0 yields 0.
		 */
		public static long getFullChargingWakeUpInterval(ConfigInfo configInfo) {
			return configInfo == null ? 3600 * 1000 / 4 : configInfo.getFullChaningShowIntervalS() * 1000L;
		}

		public static long getFullChargingWakeUpDuration(ConfigInfo configInfo) {
			return configInfo == null ? 60 * 1000 : configInfo.getFullChargingShowDurationS() * 1000L;
		}

		/**
		 * The fallback is 3600 * 1000 / 6 = 600000 ms (10 minutes); otherwise the seconds field is
		 * multiplied by 1000.
		 */
		public static long getAdPreLoadInterval(ConfigInfo configInfo) {
			return configInfo == null ? 3600 * 1000 / 6 : configInfo.getPreLoadAdIntervalS() * 1000L;
		}

		public static long getAdLoadInterval(ConfigInfo configInfo) {
			return configInfo == null ? 3600 * 1000 / 6 : configInfo.getLoadAndShowAdIntervalS() * 1000L;
		}

		/**
		 * The fallback is 3600 * 1000 / 2 = 1800000 ms (30 minutes).
		 */
		public static long getAdShowInterval(ConfigInfo configInfo) {
			return configInfo == null ? 3600 * 1000 / 2 : configInfo.getRealShowAdIntervalS() * 1000L;
		}

		public static int getEnforceNumber(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getCharge() == null ? 0 : configInfo.getCharge().getEnforceCount();
		}

		public static boolean isAutoEnforceOpen(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getCharge() != null && configInfo.getCharge().getEnforce() != null && configInfo.getCharge().getEnforce().getAutoEnforce() == 1;
		}

		/**
		 * The fallback is 48 hours in milliseconds (172800000, which fits in an int). The
		 * configured value is returned as stored, without the seconds-to-milliseconds scaling used
		 * by the interval readers above.
		 */
		public static long getAutoEnforceFirstTimeInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getCharge() == null || configInfo.getCharge().getEnforce() == null ? 3600 * 1000 * 48 : configInfo.getCharge().getEnforce().getFirstEnforceOnTime();
		}

		/**
		 * The fallback is 120 hours, 432000000 ms, which also fits in int arithmetic; the stored
		 * value is returned unscaled.
		 */
		public static long getAutoEnforceTimeInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getCharge() == null || configInfo.getCharge().getEnforce() == null ? 3600 * 1000 * 120 : configInfo.getCharge().getEnforce().getEnforceOnTime();
		}
	}

	/**
	 * Unlike the Charger readers, these return interval and duration fields as stored, with no
	 * scaling. A missing section gives a daily limit of 0 and a null time-period list.
	 */
	public static class Defender {

		public static boolean isFunctionOpen(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null || configInfo.getDefender().getEnable() == 1;
		}

		public static int getDailyCountLimit(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null ? 0 : configInfo.getDefender().getDaily_count_limit();
		}

		/**
		 * When passed to checkInTimePeriods, a null result means no time restriction.
		 */
		public static List<String> getTimePeriodLimit(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null ? null : configInfo.getDefender().getTime_period_limit();
		}

		/**
		 * The fallback is 1000, the same number that Charger.getTimeInterval returns in
		 * milliseconds.
		 */
		public static long getTimeInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null ? 1000 : configInfo.getDefender().getTime_interval_limit();
		}

		public static boolean isShowCloseButton(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null || configInfo.getDefender().getShow_close_button() == 1;
		}

		public static String getBackgroundUrl(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null ? null : configInfo.getDefender().getBackground_url();
		}

		public static boolean allowAdPreLoadScreenOff(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null || configInfo.getDefender().getPreload_ad_on_screen_off() == 1;
		}

		public static boolean allowAdPreLoadPoll(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null || configInfo.getDefender().getPreload_ad_on_poll() == 1;
		}

		public static long getAdPreLoadPollInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null ? 600 * 1000 : configInfo.getDefender().getPreload_ad_on_poll_interval();
		}

		public static long getWakeUpDuration(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getDefender() == null ? 60 * 1000 : configInfo.getDefender().getWake_up_duration();
		}

	}

	/**
	 * Unlike Charger, icon visibility, title visibility and display without an ad default to false
	 * here. A missing locker section therefore hides the icon and title and requires an ad.
	 */
	public static class Locker {

		public static boolean isFunctionOpen(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null || configInfo.getLocker().getEnable() == 1;
		}

		/**
		 * An unset flag counts as enabled, as with the charger flag.
		 */
		public static boolean isLockerEnabled(Config config) {
			return config == null || !config.isSetLockerEnabled() || config.isLockerEnabled();
		}

		public static boolean isBlockHome(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getLocker() != null && configInfo.getLocker().getBlock_home() == 1;
		}

		public static int getDailyCountLimit(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 0 : configInfo.getLocker().getDaily_count_limit();
		}

		public static long getTimeInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 1000 : configInfo.getLocker().getTime_interval_limit();
		}

		public static boolean isShowIcon(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getLocker() != null && configInfo.getLocker().getShow_icon() == 1;
		}

		public static boolean isShowTitle(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getLocker() != null && configInfo.getLocker().getShow_title() == 1;
		}

		public static String getTitle(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? null : configInfo.getLocker().getTitle();
		}

		public static String getBackgroundUrl(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? null : configInfo.getLocker().getBackground_url();
		}

		public static int getIconResId(Config config) {
			return config == null || !config.isSetLockerIconResId() ? 0 : config.getLockerIconResId();
		}

		public static int getTitleResId(Config config) {
			return config == null || !config.isSetLockerTitleResId() ? 0 : config.getLockerTitleResId();
		}

		public static boolean allowDisplayWithoutAdOpen(ConfigInfo configInfo) {
			// Only an explicit 0 allows display without an ad; a null section or any other value
			// returns false.
			return configInfo != null && configInfo.getLocker() != null && configInfo.getLocker().getAd_needed() == 0;
		}

		public static long getAdPreLoadInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 600 * 1000 : configInfo.getLocker().getPreload_ad_interval();
		}

		public static long getAdLoadInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 600 * 1000 : configInfo.getLocker().getLoad_ad_interval();
		}

		public static long getAdShowInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 1800 * 1000 : configInfo.getLocker().getShow_ad_interval();
		}

		public static int getEnforceNumber(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 0 : configInfo.getLocker().getEnforce_count();
		}

		public static boolean isAutoEnforceOpen(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getLocker() != null && configInfo.getLocker().getAuto_enforce() == 1;
		}

		/**
		 * The fallback is 48 * 3600 * 1000 = 172800000 ms; the stored value is returned unscaled.
		 */
		public static long getAutoEnforceFirstTimeInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 48 * 3600 * 1000 : configInfo.getLocker().getFirst_auto_enforce_on_time();
		}

		public static long getAutoEnforceTimeInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 120 * 3600 * 1000 : configInfo.getLocker().getAuto_enforce_on_time();
		}

		/**
		 * Start and end are plain ints from the locker section and are 0 when the section is
		 * absent.
		 */
		public static int getStartTime(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 0 : configInfo.getLocker().getStartTimeInt();
		}

		public static int getEndTime(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getLocker() == null ? 0 : configInfo.getLocker().getEndTimeInt();
		}

	}

	/**
	 * Most notification switches default to true when the section is absent, including enable,
	 * home display, screen-off dismissal, close button, back dismissal and ad preloading.
	 * Show-on-app needs an explicit 1.
	 */
	public static class Notification {

		public static boolean isFunctionOpen(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null || configInfo.getNotification().getEnable() == 1;
		}

		public static int getDailyCountLimit(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null ? 0 : configInfo.getNotification().getDaily_count_limit();
		}

		public static List<String> getTimePeriodLimit(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null ? null : configInfo.getNotification().getTime_period_limit();
		}

		public static long getTimeInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null ? 1000 : configInfo.getNotification().getTime_interval_limit();
		}

		public static boolean isShowOnHome(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null || configInfo.getNotification().getShow_on_home() == 1;
		}

		public static boolean isShowOnApp(ConfigInfo configInfo) {
			return configInfo != null && configInfo.getNotification() != null && configInfo.getNotification().getShow_on_app() == 1;
		}

		public static boolean dismissOnScreenOff(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null || configInfo.getNotification().getDismiss_on_screen_off() == 1;
		}

		public static boolean isShowCloseButton(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null || configInfo.getNotification().getShow_close_button() == 1;
		}

		public static int getIconResId(Config config) {
			return config == null || !config.isSetNotificationIconResId() ? 0 : config.getNotificationIconResId();
		}

		public static boolean isBackDismiss(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null || configInfo.getNotification().getBack_dismiss() == 1;
		}

		public static String getBackgroundUrl(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null ? null : configInfo.getNotification().getBackground_url();
		}

		public static boolean allowAdPreLoadScreenOn(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null || configInfo.getNotification().getPreload_ad_on_screen_on() == 1;
		}

		public static boolean allowAdPreLoadUserPresent(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null || configInfo.getNotification().getPreload_ad_on_user_present() == 1;
		}

		public static boolean allowAdPreLoadPoll(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null || configInfo.getNotification().getPreload_ad_on_poll() == 1;
		}

		/**
		 * The fallback is 600 * 1000 = 600000 ms; the stored poll interval is returned unscaled.
		 */
		public static long getAdPreLoadPollInterval(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null ? 600 * 1000 : configInfo.getNotification().getPreload_ad_on_poll_interval();
		}

		public static long getWakeUpDuration(ConfigInfo configInfo) {
			return configInfo == null || configInfo.getNotification() == null ? 60 * 1000 : configInfo.getNotification().getWake_up_duration();
		}
	}

}
