package com.google.android.gms.charger.mgr;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.charger.ChargerSdk;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.server.ChargerConfigServer;
import com.google.android.gms.charger.ui.ChargerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargerLogicTest {

    ChargerConfigServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pluggingInShowsChargingScreen() throws Exception {
        server = new ChargerConfigServer(0, new ConfigInfo());
        Application app = RuntimeEnvironment.getApplication();
        ChargerMgr.sInstance = null;
        ChargerSdk.init(app, server.getUrl(), "pub", null);
        for (int i = 0; i < 250 && ChargerMgr.getInstance(app).getConfigInfo() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargerActivity.class.getName(), started.getComponent().getClassName());
    }
}
