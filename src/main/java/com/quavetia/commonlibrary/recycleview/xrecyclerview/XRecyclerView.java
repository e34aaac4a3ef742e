/*
 * RecyclerView that adds a pull-to-refresh header and a load-more footer around the caller's
 * adapter. setAdapter wraps that adapter in a WrapAdapter sharing the header and footer arrays,
 * and forwards its change notices with positions shifted by the header count. Touch moves resize
 * the RefreshHeader and a release past its threshold calls onRefresh; a scroll that stops at the
 * last item calls onLoadMore. The loading flag and the header state block overlapping requests,
 * and the first change notice from the caller's adapter clears both, so the caller must notify it
 * when new data arrives.
 */
package com.quavetia.commonlibrary.recycleview.xrecyclerview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

public class XRecyclerView extends RecyclerView {

    /**
     * 存放头部view集合
     */
    private SparseArray<View> headerViews = new SparseArray<>();
    /**
     * 存放脚部view的集合
     */
    private SparseArray<View> footerViews = new SparseArray<>();
    /**
     * Set by the caller; while true, reaching the end starts no load-more and the footer shows its
     * no-more text. A new refresh resets it to false.
     */
    public boolean noMoreData;
    /**
     * 是否支持下拉刷新
     */

    private boolean pullRefreshEnabled = true;

    /**
     * 是否支持加载更多
     */
    private boolean loadingMoreEnabled = true;
    /**
     * 轻触时，手指移动的y坐标
     */
    private float mLastY = -1;

    /**
     * 下拉刷新的头部
     */
    private RefreshHeader header;
    /**
     * 当前是否处于正在加载数据的状态
     */
    private boolean loading;

    /**
     * 是否是固定的Footer
     */
    private boolean footerFixed = false;

    /**
     * With no listener set, load-more never starts and onRefresh is not called.
     */
    private LoadingListener loadingListener;

    /**
     * 将自己的adapter包裹添加了头布局和底布局功能的适配器
     */
    private WrapAdapter wrapperAdapter;

    /**
     * Forwards every change in the caller's adapter to the wrapper, which is the adapter actually
     * shown. Positions are shifted past the header views, which stand before the items. A change
     * means the data of a refresh or load-more has arrived, which ends it.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            wrapperAdapter.notifyDataSetChanged();
            onDataArrived();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // With the refresh header and one added header at keys 0 and 1, an insert at the
            // caller's position 0 is reported at wrapper position 2.
            wrapperAdapter.notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            onDataArrived();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            onDataArrived();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            onDataArrived();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            onDataArrived();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapperAdapter.notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
            onDataArrived();
        }
    };

    /**
     * Ends a running load-more and refresh, so the next ones can start.
     */
    private void onDataArrived() {
        // loading is true only between the start of a load-more and this point, so any other
        // change leaves the footer alone.
        if (loading) {
            loading = false;
            // Key 0 is empty after load-more is disabled, hence the null check below.
            View footView = footerViews.get(0);
            if (footView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) footView).setState(noMoreData ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
            } else if (footView != null) {
                footView.setVisibility(GONE);
            }
        }
        // A refresh ends on any change too, including one that comes from a load-more.
        if (header != null && header.getState() == RefreshHeader.STATE_REFRESHING) {
            header.refreshComplete();
        }
    }
    public int refreshCount;

    @Override
    public void setAdapter(Adapter adapter) {
        // The wrapper is built before the observer is registered, so the forwarding callbacks
        // always have a target. A null adapter throws when the observer is registered. The
        // adapter set before stops forwarding to the new wrapper.
        if (wrapperAdapter != null) {
            wrapperAdapter.adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        wrapperAdapter = new WrapAdapter(headerViews, footerViews, adapter);
        super.setAdapter(wrapperAdapter);
        adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (pullRefreshEnabled) {
            // Field initializers have run before init, so pullRefreshEnabled is still true and a
            // header is always created here; disabling refresh later does not remove it.
            RefreshHeader header = new RefreshHeader(context);
            headerViews.put(0, header);
            this.header = header;
        }
        LoadingMoreFooter footer = new LoadingMoreFooter(context);
        setFootView(footer, false);
        // Hidden until a load-more shows it.
        footerViews.get(0).setVisibility(GONE);
    }

    public void setFootView(View view, boolean fixed) {
        footerViews.clear();//避免多次设置时，重置数组
        footerViews.put(0, view);
        footerFixed = fixed;
    }

    /**
     * 添加head view 注意只能是addHeaderView();
     *
     * @param view
     */

    public void addHeaderView(View view) {
        // Keeps key 0 for the refresh header, recreating it if that slot holds something else.
        if (pullRefreshEnabled && !(headerViews.get(0) instanceof RefreshHeader)) {
            RefreshHeader refreshHeader = new RefreshHeader(getContext());
            headerViews.put(0, refreshHeader);
            header = refreshHeader;
        }
        // Keys follow the array size, so views keep the order they were added in: with the refresh
        // header at 0, the first added view gets 1 and the next 2.
        headerViews.put(headerViews.size(), view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && loadingListener != null) {
            // A load-more already running, or a disabled one, skips the whole check.
            if (!loading && loadingMoreEnabled) {
                LayoutManager layoutManager = getLayoutManager();
                int lastVisibleItemPosition;
                if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] lastVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
                    lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions);
                } else {
                    // Any other layout manager is cast to LinearLayoutManager, and a missing one
                    // throws here.
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }

                // Starts only when the last item is visible and the list holds more items than it
                // lays out, so a list that fits on screen never triggers it, and not during a
                // refresh or after noMoreData. With 20 items, 8 laid out and last visible position
                // 19, a load starts.
                if (layoutManager.getChildCount() > 0
                        && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                        && layoutManager.getItemCount() > layoutManager.getChildCount()
                        && !noMoreData
                        && header.getState() < RefreshHeader.STATE_REFRESHING) {

                    // Set before the callback so later idle events cannot start a second load
                    // until onDataArrived clears it.
                    loading = true;
                    View footView = footerViews.get(0);
                    if (footView instanceof LoadingMoreFooter) {
                        ((LoadingMoreFooter) footView).setState(LoadingMoreFooter.STATE_LOADING);
                    } else {
                        // A custom footer has no states, so it is just shown.
                        footView.setVisibility(VISIBLE);
                    }

                    // Offline, the call is still made, one second later.
                    if (isNetworkAvailable(getContext())) {
                        loadingListener.onLoadMore();
                    } else {
                        //没有可用网络时，延迟一秒再加载
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingListener.onLoadMore();
                            }
                        }, 1000);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the last y when a move arrives without a preceding down, such as after a reset.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; divided by DRAG_RATE, a 35 px move grows
                // the header by 20 px.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isHeaderShowing() && pullRefreshEnabled) {//处理下拉刷新
                    header.onMove(deltaY / DRAG_RATE);
                    if (header.getVisiableHeight() > 0 && header.getState() < RefreshHeader.STATE_REFRESHING) {
                        // Returning false without calling super keeps the list from scrolling with
                        // the drag while the header is being pulled.
                        return false;
                    }
                }
                break;
            default:
                // Covers up, cancel and any other action, each of which ends the gesture.
                mLastY = -1;//必须重置。等待下次初始化的时候防止出错
                if (isHeaderShowing() && pullRefreshEnabled) {//处理下拉刷新
                    // beginRefreshIfNeeded runs first, so the header settles or enters refreshing
                    // even with no listener set; the rest runs only when a refresh actually began.
                    if (header.beginRefreshIfNeeded() && loadingListener != null) {
                        loadingListener.onRefresh();
                        noMoreData = false;//刷新时重置没有更多数据的标记
                        refreshCount = 0;
                        View view = footerViews.get(0);
                        if (view instanceof LoadingMoreFooter) {
                            if (view.getVisibility() != GONE) {
                                view.setVisibility(GONE);
                            }
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Needs at least one element; the caller passes one per span.
     */
    private int findMaxValue(int[] numberList) {
        int max = numberList[0];
        for (int value : numberList) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public boolean isHeaderShowing() {
        // The header counts as showing only while it is attached, that is, while the top of the
        // list is laid out.
        return headerViews != null && headerViews.size() != 0  && headerViews.get(0).getParent() != null;
    }

    /**
     * 能够实现滑动的速率
     */
    private static final float DRAG_RATE = 1.75f;

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!loadingMoreEnabled) {
            if (footerViews != null) {
                // Removing key 0 leaves no footer, which the null checks in onDataArrived allow.
                footerViews.remove(0);
            }
        } else {
            if (footerViews != null) {
                // Re-enabling installs a fresh footer, replacing any custom one.
                LoadingMoreFooter footView = new LoadingMoreFooter(getContext());
                setFootView(footView, false);
                footView.setVisibility(GONE);
            }
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * Returns false for a null context or when there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (null != context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (null != info) {
                return info.isAvailable();
            }
        }
        return false;
    }

}
