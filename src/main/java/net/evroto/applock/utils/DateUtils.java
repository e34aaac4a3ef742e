/*
 * Formats epoch timestamps with the SimpleDateFormat patterns held in the public static fields.
 * formatTime first normalises its input through toMillis, so callers may pass seconds,
 * milliseconds or zero for the current time.
 */
package net.evroto.applock.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String yearMonthPattern = "yyyy-MM";
    public static String dateTimeSlashPattern = "dd/MM/yyyy  HH:mm:ss";
    public static String dateTimeMinutePattern = "yyyy-MM-dd HH:mm";
    public static String monthDayTimePattern = "MM-dd  HH:mm";
    public static String monthDayPattern = "MM/dd";
    public static String timeSecondsPattern = "HH:mm:ss";
    public static String timeMinutePattern = "HH:mm";
    public static String minutePattern = "mm";
    public static String monthPattern = "MM";
    public static String yearPattern = "yyyy";
    public static String datePattern = "yyyy-MM-dd";
    public static String dateTimeSecondsPattern = "yyyy-MM-dd HH:mm:ss";
    public static String slashDatePattern = "yyyy/MM/dd";
    public static String dayMonthYearPattern = "dd/MM/yyyy";
    public static String dayPattern = "dd";

    /**
     * Milliseconds in one day, 86,400,000; the 1000L factor makes the product a long.
     */
    public static Long millisPerDay = 24*60*60*1000L;


    public static String formatTime(Long time, String pattern) {
        Long millis = toMillis(time);
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state; it
        // uses the default locale and time zone.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(pattern);
        return mSimpleDateFormat.format(new Date(millis)).toString();
    }


    public static Long toMillis(Long time) {
        // Zero stands for now; a null time throws NullPointerException when it is unboxed here.
        if (time == 0) {
            return System.currentTimeMillis();
        }
        // Values much smaller than the clock are taken as seconds: a seconds timestamp is about a
        // thousandth of now in millis, so the quotient is near 1000 and the value is scaled, while
        // a millisecond timestamp gives a quotient near 1 and is returned as is.
        if (System.currentTimeMillis()/time > 100) {
            return time * 1000L; //seconds -> millis
        }
        return time;
    }



}
