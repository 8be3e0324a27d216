/*
 * Supplies an adapter with no header or footer views: both add methods do nothing. Each view
 * holder is inflated from the layout the subclass picks for its view type, and gets click and
 * long-click listeners that report the item's position.
 */
package com.dalvirio.lib.adapter.recyclerview;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.dalvirio.lib.adapter.recyclerview.util.RvViewHolder;

/**
 * Xrv Pure Adapter, without header and footer view!
 *
 */

public abstract class RvPureAdapter<T> extends RvDataAdapter<T> {
    /**
     * Empty body: a header view passed here is dropped.
     */
    @Override
    public void addHeaderView(View view) {
    }

    @Override
    public void addFootView(View view) {
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RvViewHolder viewHolder = RvViewHolder.createViewHolder(parent.getContext(), parent,
                getItemLayout(viewType));
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time from getAdapterPosition minus the header
                // count, so it stays correct after items move. With no listener set, the click
                // does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, viewHolder,
                            viewHolder.getAdapterPosition() - getHeadersCount());
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when no listener is set, so the long press is not consumed.
                return mOnItemLongClickListener != null
                        && mOnItemLongClickListener.onItemLongClick(v, viewHolder,
                        viewHolder.getAdapterPosition() - getHeadersCount());
            }
        });
        return viewHolder;
    }

    @LayoutRes
    public abstract int getItemLayout(int viewType);
}
