/*
 * Drives LockController's polling against Robolectric's fake usage events. Each toForeground call
 * adds a move-to-foreground event with a strictly rising time. startedAfterPoll then sleeps and
 * drains the main looper so the poll can post a LockActivity start. The main test covers a wrong
 * PIN with its 10 s countdown and the right PIN once the countdown has run. It then checks that
 * switching to another app does not relock but going home does. @After stops the shared controller
 * so its polling does not run into the next test.
 */
package net.evroto.applock.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.applock.lockitpro.R;

import net.evroto.applock.database.LockDatabaseHolder;
import net.evroto.applock.database.LockedApp;
import net.evroto.applock.modules.lock.LockActivity;
import net.evroto.applock.modules.lock.LockController;
import net.evroto.applock.modules.service.LockService;
import net.evroto.applock.widget.IntervalProgressDisk;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockEngineTest {
    /**
     * Time of the last fake event; it is kept strictly increasing across calls.
     */
    private long clock = System.currentTimeMillis();

    private void toForeground(String pkg) {
        UsageStatsManager usm = (UsageStatsManager) Ui.app().getSystemService(Context.USAGE_STATS_SERVICE);
        // Taking the larger of clock + 1 and now keeps events in order even within one
        // millisecond. Example: clock = 1000 and now = 1000 gives 1001.
        clock = Math.max(clock + 1, System.currentTimeMillis());
        shadowOf(usm).addEvent(pkg, clock, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** Gives the 20 ms poll time to see the change and post what it starts. */
    private Intent startedAfterPoll() {
        // Twenty rounds of 25 ms give about half a second. Posted starts run only when the test
        // idles the main looper, so each round drains it. The result is null when nothing was
        // started.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(Ui.app()).getNextStartedActivity();
    }

    @After
    public void stopEngine() {
        LockController.Companion.getInstance().stop();
    }

    @Test
    public void lockedAppAsksForPinUntilLauncher() {
        // The home app is registered under CATEGORY_HOME so that moving to it counts as reaching
        // the launcher.
        Ui.installApp("com.example.home", "Home", Intent.CATEGORY_HOME);
        // The unlcok_interval value of 10000 ms becomes the countdown's total time after a wrong
        // PIN.
        Ui.prefs("lock_pattern", AnswerHasher.hash("1234"), "lock_type", 2, "unlcok_interval", 10000L, "lock_mode", 2);
        Ui.onWorker(() -> {
            // 200 is the locked value the apps tab stores.
            LockDatabaseHolder.INSTANCE.getLockDao().insert(new LockedApp("com.example.lockedchat", 200));
            return null;
        });
        LockController.Companion.getInstance().start(Ui.app());
        toForeground("com.example.lockedchat");
        Intent lock = startedAfterPoll();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());

        LockActivity activity = Robolectric.buildActivity(LockActivity.class, lock).setup().get();
        View cover = activity.findViewById(R.id.lockPatternView);
        Ui.typePin(cover.findViewById(R.id.passwordDisk), "5678");
        IntervalProgressDisk countdown = cover.findViewById(R.id.progressDisk);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals(10000L, countdown.getTotalTime());

        // Idling 11 s is one second past the 10000 ms interval, so the countdown has ended and the
        // PIN disk is visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, cover.findViewById(R.id.passwordDisk).getVisibility());
        Ui.typePin(cover.findViewById(R.id.passwordDisk), "1234");
        assertTrue(activity.isFinishing());

        toForeground("com.example.otherapp");
        // The returned intent is ignored; the call only lets the poll see the switch.
        startedAfterPoll();
        toForeground("com.example.lockedchat");
        // Coming back from another app after unlocking does not ask again.
        assertNull(startedAfterPoll());
        toForeground("com.example.home");
        startedAfterPoll();
        toForeground("com.example.lockedchat");
        // Going home in between makes the same app ask again.
        assertEquals(LockActivity.class.getName(), startedAfterPoll().getComponent().getClassName());
    }

    @Test
    public void lockServiceRunsInTheForeground() {
        // Only create runs. A non-zero id shows the service called startForeground, and the
        // notification's channel must be registered with the NotificationManager.
        ShadowService service = shadowOf(Robolectric.buildService(LockService.class).create().get());
        assertNotEquals(0, service.getLastForegroundNotificationId());
        NotificationManager nm = (NotificationManager) Ui.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel(service.getLastForegroundNotification().getChannelId()));
    }
}
