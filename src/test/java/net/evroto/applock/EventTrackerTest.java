package net.evroto.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import net.evroto.applock.analytics.EventTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The AppsFlyer and Firebase stand-ins record each event in the log. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void eventReachesTrackersWithCommonParams() {
        EventTracker.logEvent(ctx, "AppLock_number", "3");
        String af = last("AppsFlyer");
        assertTrue(af, af.contains("] AppLock_number {") && af.contains("AppLock_number=3") && af.contains("appid=" + ctx.getPackageName()));
        String fb = last("FirebaseAnalytics");
        assertTrue(fb, fb.startsWith("AppLock_number ") && fb.contains("appid=" + ctx.getPackageName()) && fb.contains("model=" + Build.MODEL));
    }

    @Test
    public void aliveIsReportedAtMostTwiceADay() {
        int before = countAlive();
        EventTracker.reportAliveStatus();
        EventTracker.reportAliveStatus();
        EventTracker.reportAliveStatus();
        assertEquals(before + 2, countAlive());
    }

    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    private static int countAlive() {
        int n = 0;
        for (ShadowLog.LogItem e : ShadowLog.getLogsForTag("AppsFlyer")) {
            if (e.msg.contains("] app_alive ")) n++;
        }
        return n;
    }
}
