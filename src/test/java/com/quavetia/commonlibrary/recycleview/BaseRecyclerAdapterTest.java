/*
 * Checks that a long press on a row of the language list reaches the listener set on its
 * BaseRecyclerAdapter, carrying that row's item and position.
 */
package com.quavetia.commonlibrary.recycleview;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.applock.lockitpro.R;

import net.evroto.applock.modules.settings.language.LanguageSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    @Test
    public void longPressReachesItsListener() {
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        // The anonymous listener cannot assign to locals, so it writes the item and the position
        // into this final array.
        final Object[] pressed = new Object[2];
        ((BaseRecyclerAdapter) list.getAdapter()).setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView.Adapter adapter, Object item, int position) {
                pressed[0] = item;
                pressed[1] = position;
                // Returning true reports the long press as handled.
                return true;
            }
        });

        list.getChildAt(1).performLongClick();
        // Advancing the looper 200 ms lets any delayed click handling run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The row at child index 1 must report position 1 and, as its item, the first entry of the
        // setting_languages array.
        assertEquals(activity.getResources().getStringArray(R.array.setting_languages)[0], pressed[0]);
        assertEquals(1, pressed[1]);
    }
}
