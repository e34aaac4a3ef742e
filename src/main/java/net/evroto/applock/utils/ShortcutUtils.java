/*
 * Asks the launcher to pin a home-screen shortcut that opens MainActivity; where the launcher
 * cannot pin shortcuts, it does nothing.
 */
package net.evroto.applock.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.applock.lockitpro.R;

import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.modules.receiver.ShortcutReceiver;

public class ShortcutUtils {


    public static void createPinShortcut(Context context) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {

            Intent intent = new Intent(context, MainActivity.class);
            // Shortcut intents must carry an action, so ACTION_VIEW is set even though the
            // component alone selects the activity.
            intent.setAction(Intent.ACTION_VIEW);

            ShortcutInfoCompat pinShortcutInfo =
                    new ShortcutInfoCompat.Builder(context, "app shout cut")
                            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
                            .setShortLabel(context.getString(R.string.app_name)) //app name
                            .setIntent(intent)
                            .build();

            Intent pinnedShortcutCallbackIntent =
                    new Intent(context, ShortcutReceiver.class);

            // ShortcutReceiver receives this broadcast once the pin is confirmed. Request code 0
            // with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
            PendingIntent successCallback = PendingIntent.getBroadcast(context, /* request code */ 0,
                    pinnedShortcutCallbackIntent, /* flags */ PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                // Any exception from the pin request is printed and swallowed, so the caller gets
                // no signal of failure.
                ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo,
                        successCallback.getIntentSender());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
