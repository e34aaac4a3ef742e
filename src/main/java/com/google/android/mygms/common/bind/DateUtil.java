/*
 * Holds shared date formatters and produces today's date as a yyyy-MM-dd string.
 */
package com.google.android.mygms.common.bind;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    static final SimpleDateFormat utcDayFormat;
    static final SimpleDateFormat dayFormat;
    static final SimpleDateFormat utcHourFormat;
    static final SimpleDateFormat utcMinuteFormat;

    static {
        utcDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        utcDayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Unlike the other formatters this one keeps the device's default time zone, so
        // getDateString gives the local calendar date, which can differ from the UTC day near
        // midnight.
        dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        utcHourFormat = new SimpleDateFormat("yyyy-MM-dd HH", Locale.US);
        utcHourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        utcMinuteFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String getDateString() {
        return dayFormat.format(new Date());
    }
}
