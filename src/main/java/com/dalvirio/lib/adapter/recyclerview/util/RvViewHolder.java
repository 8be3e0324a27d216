/*
 * Wraps one RecyclerView row and caches lookups of the views inside it, so each id is searched for
 * once per holder rather than on every bind. A holder comes from one of two factories: one wraps a
 * view that already exists, such as a header or footer, and the other inflates a layout.
 */
package com.dalvirio.lib.adapter.recyclerview.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView holder that caches the views looked up in its row.
 */
public class RvViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;
    private Context mContext;

    public RvViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static RvViewHolder createViewHolder(Context context, View itemView) {
        return new RvViewHolder(context, itemView);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
     * so the layout's own layout params apply.
     */
    public static RvViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RvViewHolder(context, itemView);
    }

    /**
     * The row's view with this id, looked up once.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A null lookup is stored too, but get then returns null again, so a missing id is
            // looked up again on each call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
