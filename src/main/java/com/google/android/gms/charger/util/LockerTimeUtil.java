/*
 * Gives the current hour in 24-hour form from the default Calendar. The Context argument is not
 * read.
 */
package com.google.android.gms.charger.util;

import android.content.Context;

import java.util.Calendar;

public class LockerTimeUtil {
    /**
     * Current hour of the day, 0-23.
     */
    public static int getCurrentTime(Context context) {

        long millis = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(millis);
        // HOUR runs 0-11 and AM_PM is 1 after noon. For example, 3 PM gives 3 + 12 = 15, and
        // midnight gives 0.
        int time = now.get(Calendar.HOUR);
        int timePM = now.get(Calendar.AM_PM);

        if (1 == timePM) {
            time += 12;
        }
        return time;
    }
}
