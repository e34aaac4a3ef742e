/*
 * Robolectric checks of the app's ad placements: an ad row in the app-list adapter gets a rendered
 * ad, and MainActivity's header ad pager stops advancing once the activity is destroyed. The pager
 * test swaps RxJava's computation scheduler for a TestScheduler so paging time moves only when
 * advanced, and idles the main looper after each step so posted work runs.
 */
package orca.ads.demo.myadlibrary;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applock.lockitpro.R;

import net.evroto.applock.applist.AppListItem;
import net.evroto.applock.modules.apps.AppItemHolder;
import net.evroto.applock.modules.apps.AppListAdapter;
import net.evroto.applock.modules.main.MainActivity;
import net.evroto.applock.utils.Prefs;
import net.evroto.applock.widget.banner.ADViewPager;
import net.evroto.applock.widget.lockpattern.AnswerHasher;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppListAdTest {

    @Test
    public void appListAdRowShowsRenderedAd() {
        Robolectric.setupContentProvider(PicassoProvider.class); // a manifest provider, which Robolectric does not start
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AppListAdapter adapter = new AppListAdapter(context);
        adapter.updateAppList(new ArrayList<AppListItem>());
        // An empty list, view type 10 and position 0; the test expects this row's ad container to
        // receive the ad.
        AppItemHolder holder = adapter.createItemHolder(new FrameLayout(context), 10);
        adapter.bindRow(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, holder.getAdContainer().getChildCount());
        TextView title = holder.getAdContainer().getChildAt(0).findViewById(R.id.tvTitle);
        // NativeAd.getAdTitle in the stubs returns Appnext ad plus the placement id, so the row's
        // ad was loaded for placement 30008.
        assertEquals("Appnext ad 30008", title.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void headerAdsStopRotatingOnceTheScreenCloses() {
        TestScheduler clock = new TestScheduler();
        // The handler ignores the default scheduler it is given and returns the test clock for
        // every computation lookup, so the plugins must be reset in finally or later tests would
        // inherit it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Stored before the activity is built, so they are in place from its first lifecycle
            // call.
            Prefs.putValues(app, new Pair<>("pre_key_has_recommend", true), new Pair<>("lock_pattern", AnswerHasher.hash("1234")));
            long now = System.currentTimeMillis();
            shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.mail").setFirstTimeStamp(now - 1000).setLastTimeStamp(now).build());
            Robolectric.setupContentProvider(PicassoProvider.class);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("extra_no_lock", true)).setup();
            shadowOf(Looper.getMainLooper()).idle();
            ADViewPager pager = main.get().findViewById(R.id.adViewPager);
            // Five virtual seconds move the pager from item 0 to item 1; the idle then runs any
            // work this posted to the main looper.
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, pager.getCurrentItem());

            main.pause().stop().destroy();
            // Had the rotation outlived destroy, five more seconds would move the pager past item
            // 1; it stays there.
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, pager.getCurrentItem());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
