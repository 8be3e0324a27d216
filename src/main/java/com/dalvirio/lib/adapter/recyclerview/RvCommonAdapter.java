/*
 * Gives RecyclerView adapters that show every item with one layout. Each constructor registers a
 * single delegate that claims all items and forwards binding to the subclass's convert.
 */
package com.dalvirio.lib.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.dalvirio.lib.adapter.recyclerview.util.RvItemViewDelegate;
import com.dalvirio.lib.adapter.recyclerview.util.RvViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * XRV Common Adapter
 *
 */

public abstract class RvCommonAdapter<T> extends RvMultiItemTypeAdapter<T> {

    public RvCommonAdapter(Context context, @LayoutRes final int layoutId) {
        // Starts with a new empty list that belongs to this adapter.
        super(context, new ArrayList<T>());

        addItemViewDelegate(new RvItemViewDelegate<T>() {

            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Returning true for every item and position makes this delegate match everything,
                // so layoutId is used throughout.
                return true;
            }

            @Override
            public void convert(RvViewHolder holder, T t, int position) {
                RvCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Uses the caller's list as given; this is the only difference from the first constructor.
     */
    public RvCommonAdapter(Context context, @LayoutRes final int layoutId, List<T> datas) {
        super(context, datas);

        addItemViewDelegate(new RvItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(RvViewHolder holder, T t, int position) {
                RvCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Binds item t at position into the views held by holder; the delegate calls it for every
     * item.
     */
    protected abstract void convert(RvViewHolder holder, T t, int position);
}
