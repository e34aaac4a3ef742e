/*
 * Wraps an inner adapter so the list shows the header views, then the inner items, then the footer
 * views. Header and footer rows get negative view types derived from their index, and
 * onCreateViewHolder maps these back to the stored view. All other types, and all binding, go to
 * the inner adapter with the position shifted past the headers.
 */
package com.quavetia.commonlibrary.recycleview.xrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the header views, then the wrapped adapter's items, then the footer views. The header and
 * footer arrays are the XRecyclerView's own, so views added later are shown too.
 */
public class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    private final SparseArray<View> headerViews;
    private final SparseArray<View> footerViews;
    final RecyclerView.Adapter adapter;

    public WrapAdapter(SparseArray<View> headerViews, SparseArray<View> footerViews, RecyclerView.Adapter adapter) {
        this.headerViews = headerViews;
        this.footerViews = footerViews;
        this.adapter = adapter;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int items = adapter.getItemCount();
        if (position < headerViews.size()) {
            // Header i gets type -1000 - i; with 2 headers, position 1 gives -1001.
            return TYPE_HEADER - position;
        } else if (position < headerViews.size() + items) {
            return adapter.getItemViewType(position - headerViews.size());
        }
        // With 1 header, 5 items and 1 footer there are 7 rows, and position 6 is footer 0, type
        // -2000.
        return TYPE_FOOTER - (position - headerViews.size() - items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            // valueAt takes an index in key order, so -1001 picks the second header.
            view = headerViews.valueAt(TYPE_HEADER - viewType);
        } else if (viewType <= TYPE_FOOTER && TYPE_FOOTER - viewType < footerViews.size()) {
            view = footerViews.valueAt(TYPE_FOOTER - viewType);
        }
        if (view == null) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        // A header or footer view exists once, so its holder is never recycled into another row.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        holder.setIsRecyclable(false);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are never bound; only item rows reach the inner adapter, at
        // position minus header count.
        int index = position - headerViews.size();
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, index);
        }
    }
}
