package net.evroto.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.charger.analytics.Analytics;

import net.evroto.applock.analytics.EventTracker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/** The AppsFlyer and Firebase stand-ins record each event in the log; Umeng is the real library. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void eventReachesTrackersWithCommonParams() throws Exception {
        // Value "3" must reach each tracker along with the common parameters: the package name as
        // appid and the device model.
        EventTracker.logEvent(ctx, "AppLock_number", "3");
        String af = last("AppsFlyer");
        assertTrue(af, af.contains("] AppLock_number {") && af.contains("AppLock_number=3") && af.contains("appid=" + ctx.getPackageName()));
        String fb = last("FirebaseAnalytics");
        assertTrue(fb, fb.startsWith("AppLock_number ") && fb.contains("appid=" + ctx.getPackageName()) && fb.contains("model=" + Build.MODEL));
        umengCaches("AppLock_number", "3");
    }

    /** LockApp hands the charger SDK's events on with the value and extra that it computes. */
    @Test
    public void chargerEventKeepsItsValues() {
        // Value 3000 and extra 60000 must be passed on unchanged, not recomputed.
        Analytics.onLockerCheckFailIntervalLimit("screen_off", 3000, 60000, null);
        String af = last("AppsFlyer");
        assertTrue(af, af.contains("] chargersdk_locker_check_fail_interval_limit {") && af.contains("label=screen_off")
                && af.contains("value=3000") && af.contains("extra=60000"));
    }

    @Test
    public void aliveIsReportedAtMostTwiceADay() {
        // Counted relative to the earlier total, because events logged before this test are in the
        // log too. Three calls may add only two.
        int before = countAlive();
        EventTracker.reportAliveStatus();
        EventTracker.reportAliveStatus();
        EventTracker.reportAliveStatus();
        assertEquals(before + 2, countAlive());
    }

    /**
     * Umeng (the real 6.1.4 library) refuses a map holding a null value, and keeps each event it takes in memory as
     * JSON on its own thread: waits until one of its caches holds the event with the given parameter.
     */
    private static void umengCaches(String event, String value) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 s, since the caching happens on another thread.
        for (int i = 0; i < 200; i++) {
            // A fresh identity set on each attempt means objects walked before are walked again
            // and may now hold the event.
            if (holds(com.umeng.analytics.b.a(), event, value, 0, Collections.newSetFromMap(new IdentityHashMap<>()))) return;
            Thread.sleep(25);
        }
        fail(event + " never reached Umeng");
    }

    /** Walks the fields of Umeng's internal agent (com.umeng.analytics.b) down to its JSON caches. */
    private static boolean holds(Object o, String event, String value, int depth, Set<Object> seen) {
        // Depth is capped at 5. The identity set stops cycles and repeat visits.
        if (o == null || depth > 5 || !seen.add(o)) return false;
        if (o instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) o).length(); i++) {
                JSONObject e = ((JSONArray) o).optJSONObject(i);
                // An entry matches when its "id" is the event name and its field named after the
                // event holds the value.
                if (e != null && event.equals(e.optString("id")) && value.equals(e.optString(event))) return true;
            }
            return false;
        }
        // Only classes under com.umeng are walked, climbing superclasses, so platform and JSON
        // internals are not searched.
        for (Class<?> c = o.getClass(); c != null && c.getName().startsWith("com.umeng"); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields are skipped, and so are primitives, which cannot hold JSON.
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                f.setAccessible(true);
                try {
                    if (holds(f.get(o), event, value, depth + 1, seen)) return true;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return false;
    }

    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Throws if nothing was logged under the tag, so each caller must have caused at least one
        // entry.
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
