/*
 * Checks the main screen's permission dialog. It first shows both the usage-access and overlay
 * buttons. Once fake usage stats and overlay permission exist and onResume runs again, it closes
 * and LockService is started. The second test shows that a back press pins a shortcut. After
 * ShortcutReceiver has run, a later back press asks no more and sets the pref.
 */
package net.evroto.applock.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.applock.lockitpro.R;

import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.modules.main.PermissionsDialogFragment;
import net.evroto.applock.modules.receiver.ShortcutReceiver;
import net.evroto.applock.modules.service.LockService;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowShortcutManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PermissionPromptTest {

    /**
     * One intent is shared by every main screen these tests start.
     */
    private static final Intent NO_LOCK = new Intent().putExtra("extra_no_lock", true);

    @Test
    public void dialogClosesOnceBothPermissionsAreGranted() {
        Ui.prefs("pre_key_has_recommend", true, "lock_pattern", AnswerHasher.hash("1234"));
        MainActivity main = Ui.main(NO_LOCK);
        PermissionsDialogFragment prompt = Ui.fragment(main, PermissionsDialogFragment.class);
        // Neither permission is granted yet, so both buttons are shown.
        assertTrue(prompt.getDialog().isShowing());
        assertTrue(prompt.getDialog().findViewById(R.id.tvBtnAccess).isShown());
        assertTrue(prompt.getDialog().findViewById(R.id.tvBtnFloat).isShown());

        UsageStatsManager usm = (UsageStatsManager) Ui.app().getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // A usage entry from the last second makes usage access read as granted, and
        // ShadowSettings does the same for overlays.
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.lockedchat").setFirstTimeStamp(now - 1000).setLastTimeStamp(now).build());
        ShadowSettings.setCanDrawOverlays(true);
        // Earlier starts are cleared, so the next started service must come from the grant check.
        shadowOf(Ui.app()).clearStartedServices();
        // Lifecycle is not replayed here, so onResume is called by hand to check the permissions
        // again.
        prompt.onResume();
        // 1600 ms of looper time lets delayed dismissal work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        // After dismissal the dialog may be null, so null and hidden both count as closed.
        assertFalse(prompt.getDialog() != null && prompt.getDialog().isShowing());
        assertEquals(LockService.class.getName(), shadowOf(Ui.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void shortcutReceiverStopsTheNextBackFromAsking() {
        Ui.prefs("pre_key_has_recommend", true, "lock_pattern", AnswerHasher.hash("1234"));
        ShortcutManager shortcuts = Ui.app().getSystemService(ShortcutManager.class);
        Ui.main(NO_LOCK).onBackPressed();
        // The first back press pins exactly one shortcut.
        assertEquals(1, shortcuts.getPinnedShortcuts().size());

        Ui.app().sendBroadcast(new Intent(Ui.app(), ShortcutReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The reset clears pins and the support flag. Support is switched back on, so zero pins
        // afterwards comes from the stored flag and not from lack of support.
        ShadowShortcutManager.reset();
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        Ui.main(NO_LOCK).onBackPressed();
        assertTrue(Ui.pref(ShortcutReceiver.SP_HAVE_CREATE_SHORT_CUT, false));
        assertEquals(0, shortcuts.getPinnedShortcuts().size());
    }
}
