/*
 * Checks the locker's minimum-interval rule end to end. A local server serves a locker config that
 * is enabled, needs no ad, allows 5 shows a day and sets a 600000 ms interval. After init, a first
 * screen-off broadcast must start LockerActivity and raise the daily count in the "charger_status"
 * preferences to 1. A second screen-off right after it must start nothing and instead send a
 * "chargersdk_locker_check_fail_interval_limit" event. That event's value is the time elapsed
 * since the last show and its bol_action is the limit.
 */
package com.google.android.gms.charger.mgr;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.charger.ChargerSdk;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.model.LockerConfig;
import com.google.android.gms.charger.server.ChargerConfigServer;
import com.google.android.gms.charger.ui.LockerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockerLogicTest {

    ChargerConfigServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void screenOffShowsLockerOnceWithinMinimumInterval() throws Exception {
        ConfigInfo served = new ConfigInfo();
        LockerConfig locker = new LockerConfig();
        locker.setEnable(1);
        locker.setAd_needed(0);
        locker.setDaily_count_limit(5);
        locker.setTime_interval_limit(600000);
        served.setLocker(locker);
        server = new ChargerConfigServer(0, served);
        Application app = RuntimeEnvironment.getApplication();
        // Each sendEvent call is kept as {action, value, bol_action}, so the failure event's
        // numbers can be checked afterwards.
        final List<String[]> events = new ArrayList<>();
        ChargerMgr.sInstance = null;
        ChargerSdk.init(app, server.getUrl(), "pub", new ChargerSdk.AnalyticsProvider() {
            @Override
            public void sendCountableEvent(String category, String action, String label) {
            }

            @Override
            public void sendEvent(String category, String action, String label, String value, String bol_action, String extra) {
                events.add(new String[]{action, value, bol_action});
            }
        });
        ChargerMgr mgr = ChargerMgr.getInstance(app);
        // Waits up to 250 × 20 ms for the config fetch, idling the main looper between tries so
        // that results posted there are delivered.
        for (int i = 0; i < 250 && mgr.getConfigInfo() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The manager's receiver only runs once the looper is idled, so the started activity and
        // the stored count are checked after that.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, app.getSharedPreferences("charger_status", Context.MODE_PRIVATE).getInt("daily_show_locker_count", 0));

        // This second broadcast comes well inside 600000 ms of the first, so the interval rule
        // must refuse it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        String[] fail = null;
        // Keeps the last matching event. If none matched, fail stays null and parsing it below
        // ends the test with an exception.
        for (String[] event : events) {
            if ("chargersdk_locker_check_fail_interval_limit".equals(event[0])) {
                fail = event;
            }
        }
        // For example, a second screen-off 15 ms after the first gives value "15", which lies in
        // [0, 600000), and bol_action "600000".
        long elapsed = Long.parseLong(fail[1]);
        assertTrue(elapsed >= 0 && elapsed < 600000);
        assertEquals("600000", fail[2]);
    }
}
