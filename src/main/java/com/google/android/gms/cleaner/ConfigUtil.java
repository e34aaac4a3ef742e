/*
 * Returns the config's segment_id as the experiment id, or null without a config.
 */
package com.google.android.gms.cleaner;

import com.google.android.gms.cleaner.model.ConfigInfo;

public class ConfigUtil {

    public static String getExperimentId(ConfigInfo configInfo) {
        return configInfo == null ? null : configInfo.getSegment_id();
    }
}
