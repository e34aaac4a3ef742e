package orca.ads.demo.myadlibrary;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applock.lockitpro.R;

import net.evroto.applock.applist.AppListItem;
import net.evroto.applock.modules.apps.AppItemHolder;
import net.evroto.applock.modules.apps.AppListAdapter;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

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
        AppItemHolder holder = adapter.createItemHolder(new FrameLayout(context), 10);
        adapter.bindRow(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, holder.getAdContainer().getChildCount());
        TextView title = holder.getAdContainer().getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("Appnext ad 30008", title.getText().toString());
    }
}
