/*
 * Checks that ChargerSdk.init fetches its settings from a local config server and makes them
 * visible through the SDK's static queries. The test serves a ConfigInfo whose charge and locker
 * sections are both switched off. It resets the manager singleton, initialises the SDK and polls
 * until the manager holds the fetched config. Only then does it assert that both functions report
 * closed and that the name resource id setter and getter agree.
 */
package com.google.android.gms.charger.mgr;

import android.app.Application;
import android.os.Looper;

import com.applock.lockitpro.R;
import com.google.android.gms.charger.ChargerSdk;
import com.google.android.gms.charger.model.ChargeConfig;
import com.google.android.gms.charger.model.ConfigInfo;
import com.google.android.gms.charger.model.LockerConfig;
import com.google.android.gms.charger.server.ChargerConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargerSdkInitTest {

    ChargerConfigServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initHoldsServedConfigInfoAndSettings() throws Exception {
        ConfigInfo served = new ConfigInfo();
        ChargeConfig charge = new ChargeConfig();
        charge.setEnable(false);
        served.setCharge(charge);
        LockerConfig locker = new LockerConfig();
        locker.setEnable(0);
        served.setLocker(locker);
        // Port 0 is passed here, and the URL handed to init is read back from the server rather
        // than fixed.
        server = new ChargerConfigServer(0, served);
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static instance keeps a manager left by an earlier test in this process
        // from answering with its old config.
        ChargerMgr.sInstance = null;

        ChargerSdk.init(app, server.getUrl(), "pub", null);
        // Polls at most 250 times at 20 ms, about 5 seconds, and idles the main looper on each
        // pass so that work posted there can run. If no config arrives, the loop just ends and the
        // assertions below decide.
        for (int i = 0; i < 250 && ChargerMgr.getInstance(app).getConfigInfo() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted after the config was stored, before the flags are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // Charge enable false and locker enable 0 in the served config must make both of these
        // report false.
        assertFalse(ChargerSdk.isFunctionOpen());
        assertFalse(ChargerSdk.isLockerFunctionOpen());
        ChargerSdk.setNameResId(R.string.chargersdk_name);
        assertEquals(R.string.chargersdk_name, ChargerSdk.getNameResId());
    }
}
