package com.dalvirio.lib.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvirio.lib.adapter.recyclerview.util.RvViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a data list, with header views before the data rows and footer views after them.
 * Header and footer rows get view types from 100000 and 200000 up; data rows use the view type
 * a subclass gives them (0 unless it overrides getItemViewType). Item click positions are data
 * positions: adapter position minus getHeadersCount().
 */
public abstract class RvDataAdapter<T> extends RecyclerView.Adapter<RvViewHolder> {

    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    protected List<T> mDatas;
    private List<View> mHeaderViews = new ArrayList<>();
    private List<View> mFootViews = new ArrayList<>();

    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;

    public RvDataAdapter() {
        this(new ArrayList<T>());
    }

    public RvDataAdapter(List<T> datas) {
        mDatas = datas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Takes the list itself, not a copy, and redraws.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    protected boolean isHeaderOrFooterType(int viewType) {
        return viewType >= BASE_ITEM_TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mDatas.size() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        int footer = position - getHeadersCount() - mDatas.size();
        if (footer >= 0) {
            return BASE_ITEM_TYPE_FOOTER + footer;
        }
        return super.getItemViewType(position);
    }

    /**
     * Makes the header and footer rows; a subclass makes its data rows and hands the header and
     * footer types (isHeaderOrFooterType) here.
     */
    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType >= BASE_ITEM_TYPE_FOOTER) {
            view = mFootViews.get(viewType - BASE_ITEM_TYPE_FOOTER);
        } else if (viewType >= BASE_ITEM_TYPE_HEADER) {
            view = mHeaderViews.get(viewType - BASE_ITEM_TYPE_HEADER);
        } else {
            throw new IllegalArgumentException("No row for view type " + viewType);
        }
        return RvViewHolder.createViewHolder(parent.getContext(), view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
