/*
 * Checks settings that write prefs and side effects. Turning the app lock off through the confirm
 * dialog stores lock_enable false and drops the screen-off receiver the controller registered. The
 * lock-mode and failure-interval screens store their values. Picking a language stores it,
 * schedules an alarm relaunching MainActivity and finishes the picker.
 */
package net.evroto.applock.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.applock.lockitpro.R;

import net.evroto.applock.modules.dialog.ConfirmDialog;
import net.evroto.applock.modules.lock.LockController;
import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.modules.settings.FailureIntervalActivity;
import net.evroto.applock.modules.settings.LockModeActivity;
import net.evroto.applock.modules.settings.SettingsFragment;
import net.evroto.applock.modules.settings.language.LanguageSettingActivity;
import net.evroto.applock.utils.LocaleUtils;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Counts receivers registered for ACTION_SCREEN_OFF.
     */
    private static int screenReceivers() {
        return shadowOf(Ui.app()).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).size();
    }

    @Test
    public void appLockOffThroughConfirmDialog() {
        Ui.prefs("pre_key_has_recommend", true, "lock_pattern", AnswerHasher.hash("1234"), "lock_type", 2);
        MainActivity main = Ui.main(new Intent().putExtra("extra_no_lock", true));
        LockController.Companion.getInstance().start(Ui.app());
        // Starting the controller registers exactly one.
        assertEquals(1, screenReceivers());

        View settings = Ui.fragment(main, SettingsFragment.class).getView();
        // The tap goes to the item's clRoot, which opens the confirm dialog; only its yes button
        // changes anything.
        settings.findViewById(R.id.sivEnableLock).findViewById(R.id.clRoot).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tvYes).performClick();

        // A default of true means the assertion passes only if false was stored.
        assertFalse(Ui.pref("lock_enable", true));
        // Turning the lock off unregisters the screen-off receiver.
        assertEquals(0, screenReceivers());
    }

    @Test
    public void lockModeAndFailureIntervalAreStored() {
        LockModeActivity mode = Robolectric.buildActivity(LockModeActivity.class).setup().get();
        // The screen-off choice stores 0. The default of 2 makes sure a value was actually
        // written.
        mode.findViewById(R.id.radio_mode_screen_off).performClick();
        assertEquals(0, (int) Ui.pref("lock_mode", 2));

        FailureIntervalActivity interval = Robolectric.buildActivity(FailureIntervalActivity.class).setup().get();
        interval.findViewById(R.id.radio_mode_30s).performClick();
        // The 30 s choice is stored as 30000 ms under the key as spelled, unlcok_interval.
        assertEquals(30000L, (long) Ui.pref("unlcok_interval", 0L));
    }

    @Test
    public void pickedLanguageIsStoredAndAppRestarts() {
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        for (View row : Ui.rows(list)) {
            // Each row must span the list's width minus its padding, with the 1080 px width that
            // Ui.rows lays out.
            assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), row.getWidth());
            if ("Deutsch".equals(((TextView) row.findViewById(R.id.tvLanguage)).getText().toString())) row.performClick();
        }
        // 200 ms of looper time lets the delayed restart run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("Deutsch", LocaleUtils.getLanguage(Ui.app()));
        AlarmManager alarms = (AlarmManager) Ui.app().getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm's PendingIntent holds the relaunch intent.
        Intent relaunch = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertNotNull(relaunch);
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
