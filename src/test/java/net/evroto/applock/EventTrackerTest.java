package net.evroto.applock;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.evroto.applock.analytics.EventTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void eventReachesTrackersWithCommonParams() {
        EventTracker.logEvent(ctx, "AppLock_number", "3");
        List<Map.Entry<String, Map<String, Object>>> af = AppsFlyerLib.getInstance().getTrackedEvents();
        Map.Entry<String, Map<String, Object>> e = af.get(af.size() - 1);
        assertEquals("AppLock_number", e.getKey());
        assertEquals("3", e.getValue().get("AppLock_number"));
        assertEquals(ctx.getPackageName(), e.getValue().get("appid"));
        List<Pair<String, Bundle>> fb = FirebaseAnalytics.getInstance(ctx).getLoggedEvents();
        Pair<String, Bundle> f = fb.get(fb.size() - 1);
        assertEquals("AppLock_number", f.first);
        assertEquals(ctx.getPackageName(), f.second.getString("appid"));
        assertEquals(android.os.Build.MODEL, f.second.getString("model"));
    }

    @Test
    public void aliveIsReportedAtMostTwiceADay() {
        int before = countAlive();
        EventTracker.reportAliveStatus();
        EventTracker.reportAliveStatus();
        EventTracker.reportAliveStatus();
        assertEquals(before + 2, countAlive());
    }

    private static int countAlive() {
        int n = 0;
        for (Map.Entry<String, Map<String, Object>> e : AppsFlyerLib.getInstance().getTrackedEvents()) {
            if (e.getKey().equals("app_alive")) n++;
        }
        return n;
    }
}
