/*
 * Checks XRecyclerView's header placement, its pull-to-refresh and its load-more behaviour. The
 * test drives it with a small adapter of fixed-height text rows inside a plain Activity. show
 * attaches the list at 480×800, and layout forces a measure and layout pass after the main looper
 * has been idled. pull and scrollToEnd feed touch events or scroll state to the list by hand. Each
 * test starts from fresh fields, because JUnit creates a new instance per test.
 */
package com.quavetia.commonlibrary.recycleview.xrecyclerview;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XRecyclerViewTest {

    /**
     * Starts with three rows "a", "b" and "c", each a 50 px tall TextView. Tests edit items
     * directly and then call the matching notify method.
     */
    static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private XRecyclerView list = new XRecyclerView(activity);
    private TextAdapter adapter = new TextAdapter();

    /**
     * The layout manager is set before the adapter, and the content size is fixed so that rows get
     * real positions.
     */
    private void show() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        layout();
    }

    /**
     * Idles the looper first, so that posted adapter updates are applied before the explicit
     * 480×800 measure and layout.
     */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void headerStaysAboveItemsAndChangedItemUpdatesItsRow() {
        View header = new TextView(activity);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        list.addHeaderView(header);
        list.setLoadingMoreEnabled(false);
        list.setPullRefreshEnabled(false);
        show();

        adapter.items.set(0, "changed");
        adapter.notifyItemChanged(0);
        // A relayout is needed after notifyItemChanged so the row is rebound with the new text.
        layout();

        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // With refresh and load-more turned off, the added header sits at layout position 1 and
        // the first data row at position 2.
        assertSame(header, manager.findViewByPosition(1));
        TextView first = (TextView) manager.findViewByPosition(2);
        assertTrue(header.getBottom() <= first.getTop());
        assertEquals("changed", first.getText().toString());
    }

    @Test
    public void refreshesAgainOnceFirstRefreshDataArrived() {
        final int[] refreshes = {0};
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }

            @Override
            public void onLoadMore() {
            }
        });
        show();

        // A single pull has to start exactly one refresh.
        pull();
        assertEquals(1, refreshes[0]);
        adapter.items.add("d");
        adapter.notifyDataSetChanged();
        // Advancing one second lets delayed work that follows the data change run before the
        // second pull.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        layout();
        pull();

        assertEquals(2, refreshes[0]);
    }

    @Test
    public void loadsMoreAgainOnceMoreDataArrived() {
        final int[] loads = {0};
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        // 30 extra rows plus the 3 defaults make 33 rows of 50 px, or 1650 px, which is more than
        // the 800 px view, so the list has an end to scroll to.
        for (int i = 0; i < 30; i++) {
            adapter.items.add("item" + i);
        }
        show();

        scrollToEnd();
        assertEquals(1, loads[0]);
        adapter.items.add("more");
        // The inserted row must allow a second load-more after the first one was served.
        adapter.notifyItemInserted(adapter.items.size() - 1);
        layout();
        scrollToEnd();

        assertEquals(2, loads[0]);
    }

    @Test
    public void adapterCanBeSetAgainAndReplaced() {
        show();
        list.setAdapter(adapter);
        list.setAdapter(new TextAdapter());

        // Setting the same adapter twice and then a new one must leave the first adapter with no
        // registered observers.
        assertFalse(adapter.hasObservers());
    }

    /**
     * Scrolls to the last position of the adapter the list itself reports, then delivers the idle
     * scroll state by a direct call, since no real drag took place. Advancing one second runs any
     * delayed callback.
     */
    private void scrollToEnd() {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Presses at y = 0, then moves down in six 100 px steps to y = 600 and lays out after each one
     * so the header can follow the drag. It releases at 600, which gives a 600 px pull. Every
     * event shares one timestamp.
     */
    private void pull() {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        for (int y = 100; y <= 600; y += 100) {
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
            layout();
        }
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
        layout();
    }
}
