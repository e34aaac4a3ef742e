/*
 * Records in preferences under SP_HAVE_CREATE_SHORT_CUT that the shortcut broadcast arrived; when
 * the context is null, nothing is written.
 */
package net.evroto.applock.modules.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.evroto.applock.utils.Prefs

class ShortcutReceiver : BroadcastReceiver() {

    companion object {
        const val SP_HAVE_CREATE_SHORT_CUT = "sp_have_create_shout_cut"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { Prefs.putValues(it, SP_HAVE_CREATE_SHORT_CUT to true) }
    }
}
