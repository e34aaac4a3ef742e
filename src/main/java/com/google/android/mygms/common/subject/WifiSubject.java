/*
 * Publishes Wi-Fi state changes taken from WIFI_STATE_CHANGED_ACTION broadcasts. That broadcast is
 * sticky, so registering in start returns the last one sent. start parses it and pushes it at
 * once, so current() reflects the state before any new change arrives, and a null return pushes
 * nothing. Later broadcasts reach the receiver, which parses each intent the same way.
 */
package com.google.android.mygms.common.subject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.google.android.mygms.common.bind.logging.Logger;
import com.google.android.mygms.common.bind.logging.LoggerFactory2;

public class WifiSubject extends Subject<WifiSubject.WifiInfo> {

	final static Logger log = LoggerFactory2.getLogger("WifiSubject");

	final BroadcastReceiver mReceiver;

	public void start(final Context context) {
		try {
			final Intent intent = context.registerReceiver(mReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
			final WifiInfo wifiInfo = intent != null ? WifiInfo.fromIntent(intent) : null;
			if (wifiInfo != null) {
				update(wifiInfo);
			}
			if (log.isDebugEnabled()) {
				log.d("start wifiInfo:" + (wifiInfo != null ? wifiInfo.toString() : null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public WifiSubject () {
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				if (log.isDebugEnabled()) {
					log.d("onReceive intent:" + intent);
				}
				if (intent == null) {
					return;
				}
				final WifiInfo wifiInfo = WifiInfo.fromIntent(intent);
				update(wifiInfo);
				if (log.isDebugEnabled()) {
					log.d("onReceive wifiInfo:" + (wifiInfo != null ? wifiInfo.toString() : null));
				}
			}
		};
	}

	public static class WifiInfo {

		public final int status;

		public final int previousStatus;

		public final long timestamp;

		public WifiInfo(int status, final int previousStatus, final long timestamp) {
			this.status = status;
			this.previousStatus = previousStatus;
			this.timestamp = timestamp;
		}

		public boolean enabled() {
			return status == WifiManager.WIFI_STATE_ENABLED;
		}

		public static WifiInfo fromIntent(final Intent intent) {
			// Missing extras default to WIFI_STATE_DISABLING, so enabled() reports false for such
			// an intent.
			final int status = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING);
			final int previousStatus = intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING);
			// The timestamp records when the intent was parsed, not when the state changed, and
			// toString leaves it out.
			final long timestamp = System.currentTimeMillis();
			return new WifiInfo(status, previousStatus, timestamp);
		}

		@Override
		public String toString() {
			return "[status:" + status + " prevStatus:" + previousStatus + "]";
		}
	}
}
