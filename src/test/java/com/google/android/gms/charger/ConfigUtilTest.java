/*
 * Checks ConfigUtil.checkInTimePeriods two ways: a time inside a period written as two full
 * date-times joined by a hyphen, and noon against the default period list of a new DefenderConfig.
 */
package com.google.android.gms.charger;

import com.google.android.gms.charger.model.DefenderConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilTest {

    @Test
    public void fullDatePeriodsParse() throws Exception {
        long now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-03-10 12:00:00").getTime();
        assertTrue(ConfigUtil.checkInTimePeriods(now, Collections.singletonList("2026-03-01 00:00:00-2026-03-31 23:59:59")));
    }

    @Test
    public void defaultPeriodWithOneDigitHourParses() {
        Calendar noon = Calendar.getInstance();
        // Only the hour is set, so the date, minutes and seconds keep their current values; noon
        // must fall inside the default periods whatever the minute.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        assertTrue(ConfigUtil.checkInTimePeriods(noon.getTimeInMillis(), new DefenderConfig().getTime_period_limit()));
    }
}
