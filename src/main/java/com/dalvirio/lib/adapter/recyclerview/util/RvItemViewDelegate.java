package com.dalvirio.lib.adapter.recyclerview.util;

/**
 * One row kind of a RvMultiItemTypeAdapter: its layout, which items it takes, and how it fills
 * a row.
 */
public interface RvItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(RvViewHolder holder, T t, int position);
}
