/*
 * Reads CPU and battery temperatures from Linux sysfs files and scales them to whole numbers. The
 * CPU reading tries, in order, the file that last succeeded, a fixed list of sensor files, then
 * scans of thermal_zone and hwmon directories, returning 0 when none yields a positive value. The
 * battery reading takes the first non-empty file from its own list. Large raw values are divided
 * by 10 until at most 100, so 45000 becomes 45.
 */
package com.google.android.mygms.common.bind;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TemperatureReader {
    /**
     * Type names, compared in lower case, that the directory scan skips; types starting with pm8
     * or containing battery are skipped too.
     */
    private static final List<String> hotNames = Arrays.asList("battery", "bms", "ti-charger",
            "ti-bms", "mtktswmt", "mtktspmic", "mtktsabb", "mtktsbattery", "mtktsbuck",
            "mtktsap", "gpu-therm", "mem-therm", "pll-therm", "tboard-therm", "tboard_tegra",
            "tdiode_tegra", "therm_est", "emmc_therm", "pa_therm", "chg_therm", "wchg_therm");

    private static final String[] cpuTempPaths = new String[]{
            "/sys/class/i2c-adapter/i2c-4/4-004c/temperature",
            "/sys/devices/platform/omap/omap_i2c.1/i2c-1/1-0049/twl6030_bci/power_supply/twl6030_battery/temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
            "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature",
            "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
            "/sys/devices/platform/tegra_tmon/temp1_input",
            "/sys/devices/platform/s5p-tmu/temperature",
            "/sys/kernel/debug/tegra_thermal/temp_tj",
            "/sys/class/hwmon/hwmon1/device/soc_temp_input",
            "/sys/class/hwmon/hwmon2/device/soc_temp_input",
            "/sys/devices/platform/s5p-tmu/curr_temp"
    };

    private static final String[] batteryTempPaths = new String[]{
            "/sys/class/hwmon/hwmon0/device/temp1_input",
            "/sys/class/power_supply/battery/temp",
            "/sys/class/power_supply/twl6030_battery/temp",
            "/sys/class/power_supply/Battery/temp",
            "/sys/class/power_supply/battery/batt_temp",
            "/sys/devices/platform/tegra11-i2c.0/i2c-0/0-0036/power_supply/max170xx_battery/temp"};

    /**
     * Path of the last file that gave a positive CPU reading, shared by all callers so later reads
     * go straight to it; set by both the fixed-list search and the directory scan.
     */
    private static String lastPath;

    /**
     * Returns the temperature from the first subdirectory of dirPath whose name starts with
     * dirName, whose type file holds a non-excluded name, and whose temperature file parses to a
     * positive number, divided by 10 until 100 or less; 0 if none qualifies. Small values are not
     * doubled here.
     */
    private static int readTemperatureFromDir(String dirPath, String dirName, String typeFileName, String tempFileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return 0;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            if (f == null) {
                continue;
            }
            if (!f.isDirectory()) {
                continue;
            }
            if (!f.getName().startsWith(dirName)) {
                continue;
            }
            File typeFile = new File(f.getAbsolutePath(), typeFileName);
            if (!typeFile.exists()) {
                continue;
            }
            String type = TemperatureReader.trimOrNull(TemperatureReader.readFile(typeFile.getAbsolutePath()));
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            if (hotNames.contains(type.toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            if (type.startsWith("pm8")) {
                continue;
            }
            if (type.contains("battery")) {
                continue;
            }
            File tempFile = new File(f.getAbsolutePath(), tempFileName);
            if (!tempFile.exists()) {
                continue;
            }
            int tempR = TemperatureReader.parseInt(TemperatureReader.trimOrNull(TemperatureReader.readFile(tempFile.getAbsolutePath())));
            if (tempR <= 0) {
                continue;
            }
            TemperatureReader.lastPath = tempFile.getAbsolutePath();
            while (tempR > 100) {
                tempR /= 10;
            }
            return tempR;
        }
        return 0;
    }

    public static int readCpuTemperature() {
        // A cached path that now reads 0 or fails is not cleared; the search falls through and may
        // replace it.
        if (!TextUtils.isEmpty(lastPath)) {
            int cachedTemperature = parseInt(trimOrNull(readFile(lastPath)));
            if (cachedTemperature > 0) {
                return normalizeTemperature(cachedTemperature);
            }
        }

        for (String path : cpuTempPaths) {
            int temperatureResult = parseInt(trimOrNull(readFile(path)));
            if (temperatureResult > 0) {
                lastPath = path;
                return normalizeTemperature(temperatureResult);
            }
        }

        int tempR;

        // Directory results are returned without normalizeTemperature's doubling; a later call
        // through the cached path does apply it.
        tempR = readTemperatureFromDir("/sys/class/thermal/", "thermal_zone", "type", "temp");
        if (tempR > 0) {
            return tempR;
        }

        tempR = readTemperatureFromDir("/sys/class/hwmon/", "hwmon", "name", "temp1_input");
        if (tempR > 0) {
            return tempR;
        }

        return 0;
    }

    public static int readBatteryTemperature() {
        String temperatureResult = null;
        for (String path : batteryTempPaths) {
            temperatureResult = trimOrNull(readFile(path));
            if (!TextUtils.isEmpty(temperatureResult)) {
                break;
            }
        }

        if (TextUtils.isEmpty(temperatureResult)) {
            return 0;
        } else {
            try {
                int temperature = Integer.parseInt(temperatureResult);
                // Values above 100 are divided by 10 once, so 312 becomes 31; negative readings
                // pass through because Integer.parseInt accepts a sign.
                return temperature > 100 ? temperature / 10 : temperature;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Returns 0 for empty text and for anything with a non-digit character, including a minus
     * sign, so negative or malformed readings count as missing.
     */
    private static int parseInt(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            if (!TextUtils.isDigitsOnly(value)) {
                return 0;
            }
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Divides by 10 until at most 100, then doubles while at most 20: 45000 becomes 45, 12 becomes
     * 24, and 5 becomes 40. The positive guard keeps the doubling loop from running forever on 0.
     */
    private static int normalizeTemperature(int temperature) {
        if (temperature <= 0) {
            return temperature;
        }
        while (temperature > 100) {
            temperature /= 10;
        }
        while (temperature <= 20) {
            temperature *= 2;
        }
        return temperature;
    }

    private static String trimOrNull(String string) {
        return string != null ? string.trim() : null;
    }

    /**
     * Returns "" when the file is missing or unreadable, otherwise every line followed by a
     * newline, which callers remove with trimOrNull.
     */
    private static String readFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }

        BufferedReader reader = null;
        String content = "";
        try {
            reader = new BufferedReader(new FileReader(new File(path)));
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            content = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtil.closeQuietly(reader);
        }
        return content;
    }
}
