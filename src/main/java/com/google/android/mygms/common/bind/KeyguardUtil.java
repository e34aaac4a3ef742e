/*
 * Reports whether the device's lock screen is currently engaged.
 */
package com.google.android.mygms.common.bind;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

public class KeyguardUtil {
    /**
     * Checks whether the keyguard is locked. Below Android 4.1 it always returns false.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isKeyguardLocked(Context context) {
        // TargetApi only silences the lint warning; this runtime check is what keeps older
        // releases from calling isKeyguardLocked.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return false;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardLocked();
    }
}
