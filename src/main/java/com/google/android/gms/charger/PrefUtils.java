/*
 * Reads and writes booleans and longs in one private SharedPreferences file named by PREF_NAME,
 * fetched again on each call. Writes use commit(), which writes synchronously and returns whether
 * the write succeeded.
 */
package com.google.android.gms.charger;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

	public static final String PREF_NAME = "pref_utils";

	private PrefUtils() {

	}

	public static boolean getBoolean(Context context, String name, boolean def) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(name, def);
	}

	public static boolean putBoolean(Context context, String name, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(name, value);
		return editor.commit();
	}

	public static boolean putLong(Context context, String name, long value) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(name, value);
		return editor.commit();
	}

	/**
	 * Missing keys read as -1, so a stored -1 cannot be told apart from no value.
	 */
	public static long getLong(Context context, String name) {
		return getLong(context, name, -1);
	}

	public static long getLong(Context context, String name, long def) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		return preferences.getLong(name, def);
	}

}
