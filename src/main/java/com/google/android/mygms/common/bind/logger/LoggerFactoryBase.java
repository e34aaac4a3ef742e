/*
 * Holds the level switches and the device debug check that Logger consults, and creates loggers
 * over them. A Config passed to several loggers is shared, not copied, so its setters change all
 * of them at once.
 */
package com.google.android.mygms.common.bind.logger;

import android.util.Log;

/**
 * Builds loggers that share a level Config; a DebugChecker also turns debug on when the device
 * enables its tag ("setprop log.tag.NAME DEBUG").
 */
public class LoggerFactoryBase {

    public static class Config {
        /**
         * Defaults: trace and debug off; info, warn and error on.
         */
        private boolean traceEnabled;
        private boolean debugEnabled;
        private boolean infoEnabled = true;
        private boolean warnEnabled = true;
        private boolean errorEnabled = true;

        public boolean isTraceEnabled() { return traceEnabled; }
        public void setTraceEnabled(boolean traceEnabled) { this.traceEnabled = traceEnabled; }
        public boolean isDebugEnabled() { return debugEnabled; }
        public void setDebugEnabled(boolean debugEnabled) { this.debugEnabled = debugEnabled; }
        public boolean isInfoEnabled() { return infoEnabled; }
        public void setInfoEnabled(boolean infoEnabled) { this.infoEnabled = infoEnabled; }
        public boolean isWarnEnabled() { return warnEnabled; }
        public void setWarnEnabled(boolean warnEnabled) { this.warnEnabled = warnEnabled; }
        public boolean isErrorEnabled() { return errorEnabled; }
        public void setErrorEnabled(boolean errorEnabled) { this.errorEnabled = errorEnabled; }
    }

    public static class DebugChecker {
        final String mName;

        public DebugChecker(String name) {
            mName = name;
        }

        public boolean isDebug() {
            try {
                // Evaluated on every call, so changing the tag's level on the device takes effect
                // without a restart.
                return Log.isLoggable(mName, Log.DEBUG);
            } catch (Exception e) {
                // Any exception, such as one for a name the platform rejects, counts as not debug.
                return false;
            }
        }
    }

    public static Logger getLogger(String tag, Config config, DebugChecker checker) {
        // A new Logger on each call; nothing is cached.
        return new Logger(tag, config, checker);
    }
}
