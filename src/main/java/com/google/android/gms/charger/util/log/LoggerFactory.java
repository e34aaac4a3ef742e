/*
 * Keeps one process-wide Config and one DebugChecker tagged "ChargerSdk". The static setters and
 * getters simply read and write the per-level flags on that single Config. Every logger handed out
 * by getLogger is built by the base factory from the caller's tag plus these same two shared
 * objects.
 */
package com.google.android.gms.charger.util.log;

import com.google.android.mygms.common.bind.logger.Logger;
import com.google.android.mygms.common.bind.logger.LoggerFactoryBase;

public class LoggerFactory extends LoggerFactoryBase {

    private static final DebugChecker sSdkExternalDebugChecker = new DebugChecker("ChargerSdk");
    private static final Config sConfig = new Config();

    public static boolean isTraceEnabled() {
        return sConfig.isTraceEnabled();
    }

    public static void setTraceEnabled(boolean traceEnabled) {
        sConfig.setTraceEnabled(traceEnabled);
    }

    public static boolean isDebugEnabled() {
        return sConfig.isDebugEnabled();
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        sConfig.setDebugEnabled(debugEnabled);
    }

    public static boolean isInfoEnabled() {
        return sConfig.isInfoEnabled();
    }

    public static void setInfoEnabled(boolean infoEnabled) {
        sConfig.setInfoEnabled(infoEnabled);
    }

    public static boolean isWarnEnabled() {
        return sConfig.isWarnEnabled();
    }

    public static void setWarnEnabled(boolean warnEnabled) {
        sConfig.setWarnEnabled(warnEnabled);
    }

    public static boolean isErrorEnabled() {
        return sConfig.isErrorEnabled();
    }

    public static void setErrorEnabled(boolean errorEnabled) {
        sConfig.setErrorEnabled(errorEnabled);
    }

    /**
     * Each call passes the same sConfig and checker, so the level setters above change the config
     * that every logger from here was built with.
     */
    public static Logger getLogger(String tag) {
        return getLogger(tag, sConfig, sSdkExternalDebugChecker);
    }

}
