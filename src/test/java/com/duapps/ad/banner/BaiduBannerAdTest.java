/*
 * Robolectric test that drives a BaiduAdAdapter for a banner flow entry the way AdRequester would:
 * it sets a listener, calls loadAd for level 0, puts the adapter's view on screen and waits for
 * the load callback. It then checks that the banner's title starts with the prefix followed by the
 * flow key it was given.
 */
package com.duapps.ad.banner;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.applock.lockitpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import orca.ads.demo.myadlibrary.internal.ad.AdData;
import orca.ads.demo.myadlibrary.internal.ad.AdLoadError;
import orca.ads.demo.myadlibrary.internal.ad.AdAdapterListener;
import orca.ads.demo.myadlibrary.internal.ad.AdSession;
import orca.ads.demo.myadlibrary.internal.ad.LoadedAd;
import orca.ads.demo.myadlibrary.internal.ad.admob.BaiduAdAdapter;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdBean;
import orca.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaiduBannerAdTest {

    @Test
    public void duBannerSlotLoadsAndShowsServedAds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdNode node = new AdNode();
        node.slotId = "30004";
        node.slotName = "home";
        AdBean flow = new AdBean();
        flow.platform = "baidu";
        flow.type = "banner";
        flow.key = "1234";
        // A one-element array lets the anonymous listener set a flag that the test body reads,
        // since a captured local must be effectively final.
        final boolean[] loaded = {false};
        BaiduAdAdapter adapter = new BaiduAdAdapter(activity, node);
        adapter.setAdListener(new AdAdapterListener() {
            @Override
            public void onLoad(LoadedAd ad2) {
                loaded[0] = true;
            }

            @Override
            public void onLoadFailed(AdLoadError errorCode) {
            }

            @Override
            public void onLoadInterstitialAd(AdSession adSession) {
            }

            @Override
            public void onAdRevealed(AdData adData) {
            }

            @Override
            public void onAdImpressed(LoadedAd ad2) {
            }
        });
        adapter.loadAd(0, flow);
        // The adapter's view is attached to the activity right after loadAd, before any load
        // callback is awaited.
        activity.setContentView(adapter.getAdView());

        // The banner fetches on its own thread and reports on the main one.
        for (int i = 0; i < 100 && !loaded[0]; i++) {
            // Up to 100 rounds of 100 ms, about ten seconds in all. Each round drains the main
            // looper so callbacks posted there run under Robolectric.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(loaded[0]);
        // Lets main-looper work due within one more simulated second run before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        TextView title = adapter.getAdView().findViewById(R.id.banner_title);
        // The key "1234" set on the flow entry above is expected right after the prefix.
        assertTrue(title.getText().toString().startsWith("DU ad 1234-"));
        ((BannerAdView) adapter.getAdView()).onDestroy();
    }
}
