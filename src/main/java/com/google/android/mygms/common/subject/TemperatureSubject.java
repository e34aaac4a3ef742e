/*
 * Publishes CPU and battery temperature readings, sampled once when start runs and again on every
 * ACTION_TIME_TICK broadcast, which the system sends each minute. start reads synchronously on the
 * calling thread. The receiver instead reads on a new background thread and posts the result to
 * the main looper, so updates from ticks reach observers on the main thread.
 */
package com.google.android.mygms.common.subject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.google.android.mygms.common.bind.TemperatureReader;
import com.google.android.mygms.common.bind.logging.Logger;
import com.google.android.mygms.common.bind.logging.LoggerFactory2;

public class TemperatureSubject extends Subject<TemperatureSubject.TemperatureInfo> {

	final static Logger log = LoggerFactory2.getLogger("TemperatureSubject");

	final BroadcastReceiver mReceiver;

	public void start(final Context context) {
		try {
			context.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
			final TemperatureInfo temperatureInfo = TemperatureInfo.sample(context);
			if (temperatureInfo != null) {
				update(temperatureInfo);
			}
			if (log.isDebugEnabled()) {
				log.d("start temperatureInfo:" + (temperatureInfo != null ? temperatureInfo.toString() : null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public TemperatureSubject () {
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				if (log.isDebugEnabled()) {
					log.d("onReceive intent:" + intent);
				}
				if (intent == null) {
					return;
				}
				// The handler is built on the receiving thread but bound explicitly to the main
				// looper, so the background thread can post its sample back there.
				final Handler handler = new Handler(Looper.getMainLooper());
				new Thread(new Runnable() {
					@Override
					public void run() {
						final TemperatureInfo temperatureInfo = TemperatureInfo.sample(context);
						// update and the observers run inside this posted task, never on the
						// sampling thread.
						handler.post(new Runnable() {
							@Override
							public void run() {
								update(temperatureInfo);
								if (log.isDebugEnabled()) {
									log.d("onReceive temperatureInfo:" + (temperatureInfo != null ? temperatureInfo.toString() : null));
								}
							}
						});
					}
				}).start();
			}
		};
	}

	public static class TemperatureInfo {

		public final int batteryTemp;
		public final int cpuTemp;

		/**
		 * Takes cpuTemp first even though batteryTemp is declared first. sample passes CPU then
		 * battery to match this order.
		 */
		public TemperatureInfo(final int cpuTemp, final int batteryTemp) {
			this.cpuTemp = cpuTemp;
			this.batteryTemp = batteryTemp;
		}

		public static TemperatureInfo sample(final Context context) {
			return new TemperatureInfo(TemperatureReader.readCpuTemperature(), TemperatureReader.readBatteryTemperature());
		}

		@Override
		public String toString() {
			return "[cpuTemp:" + cpuTemp + " batteryTemp:" + batteryTemp + "]";
		}
	}
}
