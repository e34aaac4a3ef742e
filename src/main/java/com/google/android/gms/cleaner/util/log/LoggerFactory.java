/*
 * Every logger turns debug on when the "CleanerSdk" tag is loggable at DEBUG, whatever its own
 * tag; changing sConfig's levels changes all of them at once.
 */
package com.google.android.gms.cleaner.util.log;

import com.google.android.mygms.common.bind.logger.Logger;
import com.google.android.mygms.common.bind.logger.LoggerFactoryBase;

/**
 * Loggers of the cleaner SDK, sharing one level Config.
 */
public class LoggerFactory extends LoggerFactoryBase {

    private static final DebugChecker sSdkExternalDebugChecker = new DebugChecker("CleanerSdk");
    private static final Config sConfig = new Config();

    public static Logger getLogger(String tag) {
        return getLogger(tag, sConfig, sSdkExternalDebugChecker);
    }
}
