package com.google.android.gms.cleaner.model;

/**
 * Cleaner SDK settings; the auto-clean flag counts as unset until it is first set.
 */
public class Config {
    private boolean autoCleanEnabled = true;
    private boolean autoCleanEnabledIsSet;

    public boolean isAutoCleanEnabled() {
        return autoCleanEnabled;
    }

    public void setAutoCleanEnabled(boolean autoCleanEnabled) {
        this.autoCleanEnabled = autoCleanEnabled;
        this.autoCleanEnabledIsSet = true;
    }

    public boolean isSetAutoCleanEnabled() {
        return autoCleanEnabledIsSet;
    }
}
