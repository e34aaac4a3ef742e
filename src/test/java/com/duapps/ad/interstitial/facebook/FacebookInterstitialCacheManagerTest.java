/*
 * Robolectric test of FacebookInterstitialCacheManager as a pool of ready ads. Once listening is
 * enabled, the pool is expected to fill to two valid ads and to hand out a valid one on poll. It
 * must return null once the remaining ad has aged past the cache time.
 */
package com.duapps.ad.interstitial.facebook;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.duapps.ad.nativead.NativeAd2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.duapps.ad")
public class FacebookInterstitialCacheManagerTest {

    @Test
    public void poolHandsOutValidAdsAndNeverAnExpiredOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        FacebookInterstitialCacheManager pool = new FacebookInterstitialCacheManager(app, 1001, 5000, 2, "test");
        pool.setListenEnabled(true);
        // Up to 200 rounds, each sleeping 10 ms, running the main looper and moving the shadow
        // clock on one second, so loads and time checks progress without real waiting.
        for (int i = 0; i < 200 && pool.getValidCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        assertEquals(2, pool.getValidCount());

        // Takes one of the two ads out, leaving the other in the pool for the expiry check below.
        NativeAd2 ad = pool.pollAd();
        assertTrue(((FacebookInterstitialWrapper) ad).isValid());

        // The other ad outlives the one-hour Facebook cache time.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.MINUTES);
        assertNull(pool.pollAd());
    }
}
