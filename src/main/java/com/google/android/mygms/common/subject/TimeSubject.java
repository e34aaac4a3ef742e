/*
 * Publishes the current wall-clock time on start and on every ACTION_TIME_TICK broadcast. It also
 * supplies a binder that shows a TimeInfo in a TextView through a caller-supplied DateFormat. The
 * receiver is a field initializer, so it exists before either constructor body runs. start must be
 * called with a context to register it and push the first value.
 */
package com.google.android.mygms.common.subject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.google.android.mygms.common.bind.logging.Logger;
import com.google.android.mygms.common.bind.logging.LoggerFactory2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeSubject extends Subject<TimeSubject.TimeInfo> {

	final static Logger log = LoggerFactory2.getLogger("TimeSubject");

	final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			final TimeInfo timeInfo = new TimeInfo(System.currentTimeMillis());
			update(timeInfo);
			if (log.isDebugEnabled()) {
				log.d("onReceive timeInfo:" + timeInfo.toString());
			}
		}
	};

	public TimeSubject() {
		super();
	}

	/**
	 * Seeds current() with the given value before start, so a new subscriber is handed it
	 * immediately.
	 */
	public TimeSubject(final TimeInfo timeInfo) {
		super(timeInfo);
	}

	public void start(final Context context) {
		try {
			context.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
			final TimeInfo timeInfo = new TimeInfo(System.currentTimeMillis());
			update(timeInfo);
			if (log.isDebugEnabled()) {
				log.d("start timeInfo:" + timeInfo.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class TimeInfo {

		private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		public final long time;

		public TimeInfo(long time) {
			this.time = time;
		}

		@Override
		public String toString() {
			// The fixed pattern is used only for this log text; displayed text uses TimeBinder's
			// formatter.
			return "[date:" + DATE_FORMAT.format(new Date(time)) + " time:" + time + "]";
		}
	}

	public static class TimeBinder<V extends TextView> implements Binder.BindAction {

		final DateFormat formatter;

		public TimeBinder(final DateFormat formatter) {
			this.formatter = formatter;
		}

		public void display(final V view, final TimeInfo timeInfo) {
			if (formatter == null) {
				return;
			}
			if (timeInfo == null) {
				return;
			}
			view.setText(formatter.format(new Date(timeInfo.time)));
		}

		@SuppressWarnings("unchecked")
		@Override
		public void bind(View view, Object arg) {
			// These are unchecked casts. A view that is not a V, or an arg that is not a TimeInfo,
			// throws ClassCastException here. A null arg passes the cast, and display then returns
			// without changing the view.
			display((V)view, (TimeInfo)arg);
		}
	}
}
