/*
 * Checks that ActivityManager tells its app-state listeners when the first screen opens and when
 * the last one closes. The test swaps the static singleton for a fresh one, drives one activity
 * through its full lifecycle and then puts the earlier singleton back. Exactly one foreground
 * event and then one background event must arrive.
 */
package com.quavetia.commonlibrary.activity;

import net.evroto.applock.modules.settings.LockModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    @Test
    public void listenerHearsFirstScreenOpenAndLastClose() throws Exception {
        // Screens of earlier tests in this process are never destroyed; start from no screens.
        Field instance = ActivityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object earlier = instance.get(null);
        // A null field makes getInstance create a new manager, and the old one is kept so it can
        // be restored.
        instance.set(null, null);
        final List<String> events = new ArrayList<>();
        ActivityManager.getInstance().addAppStateListener(new ActivityManager.AppStateListener() {
            @Override
            public void onAppForeground() {
                events.add("foreground");
            }

            @Override
            public void onAppBackground() {
                events.add("background");
            }
        });

        try {
            // setup runs create, start and resume, and the calls below run the rest of the
            // lifecycle back down to destroy.
            ActivityController<LockModeActivity> screen = Robolectric.buildActivity(LockModeActivity.class).setup();
            screen.pause().stop().destroy();
        } finally {
            // The finally block restores the singleton even if the activity throws, so later tests
            // see their own manager.
            instance.set(null, earlier);
        }

        assertEquals(Arrays.asList("foreground", "background"), events);
    }
}
