/*
 * Wraps one private SharedPreferences file for string and boolean values, builds a date key from
 * the current calendar, and draws random integers. The put methods write with commit, so they
 * block until the value is stored and return whether the write succeeded.
 */
package orca.ads.demo.myadlibrary.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class PrefUtils {

	public static String getString(Context context, String key, String defaultVal) {
		// Every accessor opens the same preferences file name, so values written by the put
		// methods are what the getters read back.
		SharedPreferences mPref = context.getSharedPreferences("mopub_ad_pref", Context.MODE_PRIVATE);
		return mPref.getString(key, defaultVal);
	}

	public static String getDateKey() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based; month and day are padded to two digits, so no two dates
		// share a key.
		return calendar.get(Calendar.YEAR) + String.format(Locale.US, "%02d%02d",
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	public static boolean putString(Context context, String key, String val) {
		SharedPreferences mPref = context.getSharedPreferences("mopub_ad_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPref.edit();
		editor.putString(key, val);
		return editor.commit();
	}
	
	public static boolean putBoolean(Context context, String key, boolean val) {
		SharedPreferences mPref = context.getSharedPreferences("mopub_ad_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPref.edit();
		editor.putBoolean(key, val);
		return editor.commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defaultVal) {
		SharedPreferences mPref = context.getSharedPreferences("mopub_ad_pref", Context.MODE_PRIVATE);
		return mPref.getBoolean(key, defaultVal);
	}

	public static int randomPercent() {
		Random random = new Random();
		// nextInt(100) gives 0 to 99, so the result is 1 to 100 inclusive.
		int result = random.nextInt(100) + 1;
		return result;
	}

	/**
	 * 返回1~K之间均匀分布的整数
	 */
	public static int randomUpTo(int k) {
		// A k of zero falls back to 1 to 100; a negative k makes nextInt throw
		// IllegalArgumentException.
		if ( k == 0)
			return randomPercent();
		Random random = new Random();
		int result = random.nextInt(k) + 1;
		return result;
	}

	/**
	 * 返回0~k-1之间均匀分布的整数
	 */
	public static int randomBelow(int k) {
		Random random = new Random();
		// k must be positive or nextInt throws IllegalArgumentException; a k of 1 always yields 0.
		int result = random.nextInt(k);
		return result;
	}

}
