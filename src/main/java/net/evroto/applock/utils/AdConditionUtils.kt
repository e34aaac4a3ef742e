package net.evroto.applock.utils

import android.content.Context

/**
 * Whether the lock cover carries an ad: only for a user who has locked an app and is past the new-user
 * stage, and not on the first cover shown ("ad_lock_show_times" starts at 1).
 */
object AdConditionUtils {

    /**
     * Called after the user locks an app.
     */
    @JvmStatic
    fun initUserState(context: Context) {
        context.putValues("pre_key_has_locked_app" to true)
    }

    @JvmStatic
    fun shouldShowAd(context: Context): Boolean {
        // All three must hold. With nothing saved, the defaults false, false and 1 give no ad.
        return context.getValue("pre_key_has_locked_app", false)
                && context.getValue("ad_condition_is_new_user", false)
                && context.getValue("ad_lock_show_times", 1) > 1
    }
}
