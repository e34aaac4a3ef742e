/*
 * Exercises AdManager under Robolectric: a slot's daily cap blocks a second request, a loaded
 * native ad lands in the loader's container and reports show and click events, and a config
 * written at runtime overrides a slot's open status. Each test collects reported event names
 * through the EventTracker listener, runs asynchronous loads by idling the main looper, and
 * switches configs by writing JSON to the files dir and pointing Prefs at it. dropConfig clears
 * AdConfig's static instance around every test, so no test reads a config left by another.
 */
package orca.ads.demo.myadlibrary;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.library.res.R;

import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError;
import orca.ads.demo.myadlibrary.internal.ad.AdLoader;
import orca.ads.demo.myadlibrary.internal.ad.AdSession;
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd;
import orca.ads.demo.myadlibrary.internal.ad.NativeAdLoadListener;
import orca.ads.demo.myadlibrary.internal.ad.config.AdConfig;
import orca.ads.demo.myadlibrary.internal.report.EventListener;
import orca.ads.demo.myadlibrary.internal.report.EventTracker;
import orca.ads.demo.myadlibrary.internal.storage.Prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {

    /**
     * The config is one per process; each test here reads it from its own application, and leaves
     * none behind for other tests.
     */
    @Before
    @After
    public void dropConfig() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed, which fails every
        // test here; set(null, null) works only because the field is static.
        Field instance = AdConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void slotAtDailyCapIsNotRequested() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Slot 40001, named capped, is open with daily_times 1 and a single flow holding one
        // native source; its events are the slot name plus a suffix, for example
        // capped_APPNEXT_NATIVE_REQUEST.
        useConfig(app, "{\"ADSlot_Config\":[{\"slot_id\":\"40001\",\"slot_name\":\"capped\",\"open_status\":true,"
                + "\"frequency\":0.00001,\"daily_times\":1,\"flow\":[[{\"platform\":\"appnext\",\"type\":\"native\",\"key\":\"k\",\"weight\":1}]]}]}");
        List<String> events = recordEvents(app);
        final List<LoadedAd> loaded = new ArrayList<>();
        // Only onLoad is recorded, so a refused or failed load shows up as loaded.size() not
        // growing.
        NativeAdLoadListener listener = new NativeAdLoadListener() {
            public void onNativeData(AdData adData) {
            }

            public void onLoad(LoadedAd ad2) {
                loaded.add(ad2);
            }

            public void onLoadFailed(AdLoadError errorCode) {
            }

            public void onLoadInterstitialAd(AdSession adSession) {
            }
        };

        AdManager.getInstance().loadAd(app, new AdLoader.AdLoaderBuilder(app, "40001").build(), listener);
        // The load result arrives through main-looper posts, so nothing reaches the listener until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        Thread.sleep(100);
        // Dropping the first load's events leaves only the second load's; otherwise its
        // capped_APPNEXT_NATIVE_REQUEST would make the assertFalse below fail.
        events.clear();
        AdManager.getInstance().loadAd(app, new AdLoader.AdLoaderBuilder(app, "40001").build(), listener);
        shadowOf(Looper.getMainLooper()).idle();

        // Still one ad: the second load delivered nothing, and the events show it was stopped by
        // the limit before any request went out.
        assertEquals(1, loaded.size());
        assertTrue(events.contains("capped_LOAD_AD_NO_PASS_LIMIT_CONDITION"));
        assertFalse(events.contains("capped_APPNEXT_NATIVE_REQUEST"));
    }

    @Test
    public void loadedAdIsRenderedIntoTheLoadersContainerAndTakesTaps() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = recordEvents(app);
        FrameLayout container = new FrameLayout(app);
        // No config is written here, so slot 00601 comes from whatever config the library loads
        // without one; its events carry the slot name charger_notification.
        AdLoader loader = new AdLoader.AdLoaderBuilder(app, "00601").setContainer(container).build();
        final List<LoadedAd> loaded = new ArrayList<>();
        AdManager.getInstance().loadAd(app, loader, new NativeAdLoadListener() {
            public void onNativeData(AdData adData) {
            }

            public void onLoad(LoadedAd ad2) {
                loaded.add(ad2);
            }

            public void onLoadFailed(AdLoadError errorCode) {
            }

            public void onLoadInterstitialAd(AdSession adSession) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // assertSame checks that the container holds the ad's own view, not a copy or a wrapper.
        assertSame(loaded.get(0).getAdView(), container.getChildAt(0));
        TextView title = container.findViewById(R.id.ad_title_text);
        // NativeAd.getAdTitle in the stubs returns Appnext ad plus the placement id, so this also
        // shows 00601 was passed as the placement.
        assertEquals("Appnext ad 00601", title.getText().toString());
        assertTrue(events.contains("charger_notification_APPNEXT_NATIVE_SHOW"));
        // The CLICK event can only come from a click listener set on this view, so it shows the ad
        // view itself was registered as clickable.
        loaded.get(0).getAdView().performClick();
        assertTrue(events.contains("charger_notification_APPNEXT_NATIVE_CLICK"));
    }

    @Test
    public void closedSlotIsNotOpenForLocker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Before any config is written 00701 is open; after useConfig writes a file giving it only
        // open_status false, the same lookup returns closed.
        assertTrue(AdManager.getInstance().getAdNode(app, "00701").openStatus);
        useConfig(app, "{\"ADSlot_Config\":[{\"slot_id\":\"00701\",\"slot_name\":\"charger_locker\",\"open_status\":false}]}");

        assertFalse(AdManager.getInstance().getAdNode(app, "00701").openStatus);
    }

    /** The names of the events the library reports from now on. */
    private static List<String> recordEvents(Application app) {
        final List<String> events = new ArrayList<>();
        EventTracker.getInstance(app).setListener(new EventListener() {
            @Override
            public void onEvent(String eventName, String eventLabel, Long eventValue, Map<String, String> extraMap, String segmentId) {
                // Only the name is kept; label, value, extras and segment id are dropped.
                events.add(eventName);
            }
        });
        return events;
    }

    /**
     * Stores a config file path the way the library reads it, and reloads the config.
     */
    private static void useConfig(Application app, String json) throws Exception {
        File file = new File(app.getFilesDir(), "ad_config.json");
        FileWriter writer = new FileWriter(file);
        writer.write(json);
        // close() flushes the writer before the refresh reads the file; without it the reload
        // could see an empty or partial file.
        writer.close();
        // This key names the pref that holds the path, and it is set first so both are in place
        // when the next call refreshes.
        Prefs.putString(app, "config_full_path", "ad_config_file");
        Prefs.putStringAndRefresh(app, "ad_config_file", file.getAbsolutePath());
    }
}
