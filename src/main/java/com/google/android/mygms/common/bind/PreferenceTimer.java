/*
 * Tracks elapsed time since a timestamp stored in SharedPreferences under one key; commit stamps
 * the current time and isExpired compares against that stamp.
 */
package com.google.android.mygms.common.bind;

import android.content.SharedPreferences;

public class PreferenceTimer {
    final SharedPreferences prefs;
    final String mKey;
    final long expiryMillis;

    public PreferenceTimer(SharedPreferences prefs, String key, long expiryMillis) {
        this(prefs, key, expiryMillis, false);
    }

    public PreferenceTimer(SharedPreferences prefs, String key, long expiryMillis, boolean update) {
        if (prefs == null || key == null) {
            throw new NullPointerException();
        }
        this.prefs = prefs;
        this.mKey = key;
        this.expiryMillis = expiryMillis;
        // Seeding only when the key is absent makes a new timer start its interval now instead of
        // counting as already expired, without resetting an existing stamp.
        if (update) {
            if (!this.prefs.contains(this.mKey)) {
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putLong(this.mKey, System.currentTimeMillis());
                editor.apply();
            }
        }
    }

    public boolean isExpired() {
        // A missing key reads as 0, so the difference is the whole epoch time and the timer
        // reports expired.
        long diff = System.currentTimeMillis() - prefs.getLong(mKey, 0l);
        return diff > expiryMillis;
    }

    public void commit() {
        long currentMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(mKey, currentMillis);
        editor.apply();
    }
}
