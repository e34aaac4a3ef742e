/*
 * Base adapter that keeps its own list of items, binds each row through the subclass's convert,
 * and routes row clicks and long clicks to optional listeners. Both listeners run 100 ms after the
 * touch on a main-thread handler and receive the item bound to that row and the row's current
 * adapter position.
 */
package com.quavetia.commonlibrary.recycleview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected Context context;
    private List<T> data = new ArrayList<>();
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView.Adapter adapter, T t, int position);
    }

    /**
     * Copies the given items into the adapter's own list, so later edits to the caller's list are
     * not seen until setData runs again; a null argument throws at addAll.
     */
    public void setData(List<T> data) {
        if (this.data != null) {
            this.data.clear();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(RecyclerView.Adapter adapter, T t, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final V holder, int position) {
        // Captured at bind time, so the callbacks get this item even if the list changes before
        // they run.
        final T item = data.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (itemClickListener != null) {
                            // The listener field and the position are read when the delayed task
                            // runs, so a listener set within the 100 ms is the one called, and a
                            // row removed meanwhile gives NO_POSITION (-1).
                            itemClickListener.onItemClick(BaseRecyclerAdapter.this, item, holder.getAdapterPosition());
                        }
                    }
                }, 100);

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (itemLongClickListener != null) {
                            itemLongClickListener.onItemLongClick(BaseRecyclerAdapter.this, item, holder.getAdapterPosition());
                        }
                    }
                }, 100);
                // Not consuming the long press lets the view still perform its click on release,
                // so both listeners can fire for one touch.
                return false;
            }
        });

        convert(holder, item, position);
    }

    protected abstract void convert(V holder, T item, int position);

    @Override
    public int getItemCount() {
        return data.size();
    }


}
