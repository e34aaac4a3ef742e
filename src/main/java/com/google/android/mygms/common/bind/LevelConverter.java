/*
 * Maps battery readings onto 0 to 100 scales after clamping them into fixed ranges.
 */
package com.google.android.mygms.common.bind;

public class LevelConverter {
    public static int levelPercent(int batteryLevel) {
        batteryLevel = clampLevel(batteryLevel);
        // Level 20..100 maps linearly to 0..100; for 60, (60-20)*100/80 = 50.
        int percent = (batteryLevel - 20) * 100 / (100 - 20);
        return percent;
    }

    public static int temperaturePercent(int batteryTemperature) {
        batteryTemperature = clampTemperature(batteryTemperature);
        // Temperature -10..60 maps to 0..100 over a span of 70; for 25, (25+10)*100/70 = 50, with
        // integer division truncating.
        int percent = (batteryTemperature + 10) * 100 / (60 - -10);
        return percent;
    }

    public static int clampLevel(int batteryLevel) {
        if (batteryLevel < 20) {
            return 20;
        } else if (batteryLevel > 100) {
            return 100;
        } else {
            return batteryLevel;
        }
    }

    public static int clampTemperature(int batteryTemperature) {
        if (batteryTemperature < -10) {
            return -10;
        } else if (batteryTemperature > 60) {
            return 60;
        } else {
            return batteryTemperature;
        }
    }
}
