/*
 * End-to-end Robolectric test of the charger feature. A local config server is started, the SDK is
 * initialised against its URL, and the test waits until the manager holds a config. A
 * power-connected broadcast must then start ChargerActivity, and a temperature update must move
 * the CPU ring to the expected progress.
 */
package com.google.android.gms.charger.mgr;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.applock.lockitpro.R;
import com.google.android.gms.charger.ChargerSdk;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.server.ChargerConfigServer;
import com.google.android.gms.charger.ui.ChargerActivity;
import com.google.android.gms.charger.ui.view.CircleProgressBar;
import com.google.android.mygms.common.CommonSdk;
import com.google.android.mygms.common.subject.TemperatureSubject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargerLogicTest {

    ChargerConfigServer server;

    @After
    public void tearDown() {
        // The server is created inside the test, so teardown stops it through this field.
        server.stop();
    }

    @Test
    public void pluggingInShowsChargingScreen() throws Exception {
        server = new ChargerConfigServer(0, new ConfigInfo());
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance build a fresh manager, so a config left by an
        // earlier test cannot end the wait loop below.
        ChargerMgr.sInstance = null;
        ChargerSdk.init(app, server.getUrl(), "pub", null);
        // Up to 250 rounds of 20 ms, about five seconds, with the main looper drained each round
        // so the config fetch can complete.
        for (int i = 0; i < 250 && ChargerMgr.getInstance(app).getConfigInfo() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargerActivity.class.getName(), started.getComponent().getClassName());

        // A 45 degree CPU fills the -10..60 degree ring to 78%, past its red threshold of 60.
        ChargerActivity charger = Robolectric.buildActivity(ChargerActivity.class, started).setup().get();
        CommonSdk.getTemperatureSubject(app).update(new TemperatureSubject.TemperatureInfo(45, 30));
        CircleProgressBar cpu = charger.findViewById(R.id.chargersdk_progress_cpu_temperature);
        // mProgress is private, so reflection reads the ring's value. 45 on a -10..60 scale is 55
        // of 70, or 78.57 percent, which is cut to 78.
        Field progress = CircleProgressBar.class.getDeclaredField("mProgress");
        progress.setAccessible(true);
        assertEquals(78, progress.getInt(cpu));
    }
}
