/*
 * Checks the Config for its level on every call, and the Config is held by reference, so changing
 * it affects loggers already made.
 */
package com.google.android.mygms.common.bind.logger;

import android.util.Log;

/**
 * Tagged logger over android.util.Log whose levels follow the factory's shared Config.
 */
public class Logger {
    final String mTag;
    final LoggerFactoryBase.Config mConfig;
    final LoggerFactoryBase.DebugChecker mChecker;

    Logger(String tag, LoggerFactoryBase.Config config, LoggerFactoryBase.DebugChecker checker) {
        mTag = tag;
        mConfig = config;
        mChecker = checker;
    }

    public boolean isDebugEnabled() {
        // Debug is on when the Config enables it or when the checker's name is loggable at DEBUG;
        // with a null checker only the Config counts.
        return mConfig.isDebugEnabled() || (mChecker != null && mChecker.isDebug());
    }

    public void debug(String msg) {
        if (isDebugEnabled()) {
            Log.d(mTag, msg);
        }
    }

    public void info(String msg) {
        if (mConfig.isInfoEnabled()) {
            Log.i(mTag, msg);
        }
    }

    public void warn(String msg) {
        if (mConfig.isWarnEnabled()) {
            Log.w(mTag, msg);
        }
    }

    public void error(String msg, Throwable t) {
        if (mConfig.isErrorEnabled()) {
            Log.e(mTag, msg, t);
        }
    }
}
