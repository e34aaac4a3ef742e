package com.google.android.gms.cleaner.model;

/**
 * Cleaner SDK settings as the cleaner analytics reads them; the auto-clean flag is unset here.
 */
public class Config {
    /**
     * Defaults to true, and nothing in this class sets either field, so isSetAutoCleanEnabled is
     * always false.
     */
    private boolean autoCleanEnabled = true;
    private boolean autoCleanEnabledIsSet;

    public boolean isAutoCleanEnabled() {
        return autoCleanEnabled;
    }

    public boolean isSetAutoCleanEnabled() {
        return autoCleanEnabledIsSet;
    }
}
