/*
 * Keeps the latest BatteryInfo. start registers for battery changes and publishes the current
 * value at once from the sticky intent; the receiver then publishes each later change.
 */
package com.google.android.mygms.common.subject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Publishes the battery state from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class BatterySubject extends Subject<BatterySubject.BatteryInfo> {

	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			update(BatteryInfo.fromIntent(intent));
		}
	};

	public void start(final Context context) {
		try {
			// For this sticky broadcast the call returns the last battery intent, so a value is
			// available without waiting for the next change.
			final Intent intent = context.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			if (intent != null) {
				update(BatteryInfo.fromIntent(intent));
			}
		} catch (Exception e) {
			// A failure is only printed; the subject then receives no updates.
			e.printStackTrace();
		}
	}

	public static class BatteryInfo {

		public final int level;
		public final int status;
		public final int plugged;
		/** Degrees Celsius. */
		public final float temperature;

		public BatteryInfo(int level, int status, int plugged, float temperature) {
			this.level = level;
			this.status = status;
			this.plugged = plugged;
			this.temperature = temperature;
		}

		public static BatteryInfo fromIntent(final Intent intent) {
			if (intent == null) {
				return null;
			}
			final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			// Scaled to a percentage: level 45 on scale 50 gives 90; a missing, zero or negative
			// scale is treated as 100.
			final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100);
			// Temperature arrives in tenths of a degree, so 325 becomes 32.5.
			return new BatteryInfo(level,
					intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
					intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
					intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
		}

		@Override
		public String toString() {
			return "[level:" + level + " status:" + status + " plugged:" + plugged + " temperature:" + temperature + "]";
		}
	}
}
