/*
 * Publishes MemoryInfo snapshots of device memory through the Subject base class. start()
 * registers a receiver for the system's once-a-minute time tick and passes one sample to update()
 * at once. Each later tick samples again.
 */
package com.google.android.mygms.common.subject;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Samples the device memory at start and on every minute tick.
 */
public class MemorySubject extends Subject<MemorySubject.MemoryInfo> {

	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			update(MemoryInfo.sample(context));
		}
	};

	public void start(final Context context) {
		// Registration sits first in the same try, so if it throws, no first sample is published;
		// the error is only printed.
		try {
			context.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
			update(MemoryInfo.sample(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class MemoryInfo {

		public final long available;
		public final long total;

		public MemoryInfo(long available, long total) {
			this.available = available;
			this.total = total;
		}

		/** Null when the total is unknown, so the binders never divide by zero. */
		public static MemoryInfo sample(final Context context) {
			final ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
			return info.totalMem > 0 ? new MemoryInfo(info.availMem, info.totalMem) : null;
		}

		@Override
		public String toString() {
			// Prints, for example, "[available:1500 total:3000]".
			return "[available:" + available + " total:" + total + "]";
		}
	}
}
