package com.dalvirio.lib.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalvirio.lib.adapter.recyclerview.util.RvItemViewDelegate;
import com.dalvirio.lib.adapter.recyclerview.util.RvViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose data rows come from delegates: an item's view type is the index of the first
 * delegate whose isForViewType takes it, its row is made from that delegate's layout and filled
 * by its convert. Header and footer views work as in RvDataAdapter.
 */
public class RvMultiItemTypeAdapter<T> extends RvDataAdapter<T> {

    protected Context mContext;
    private List<RvItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public RvMultiItemTypeAdapter(Context context, List<T> datas) {
        super(datas);
        mContext = context;
    }

    public RvMultiItemTypeAdapter<T> addItemViewDelegate(RvItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        int dataPosition = position - getHeadersCount();
        if (dataPosition < 0 || dataPosition >= mDatas.size()) {
            return super.getItemViewType(position);
        }
        T item = mDatas.get(dataPosition);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, dataPosition)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No RvItemViewDelegate takes the item at data position " + dataPosition);
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderOrFooterType(viewType)) {
            return super.onCreateViewHolder(parent, viewType);
        }
        final RvViewHolder viewHolder = RvViewHolder.createViewHolder(mContext, parent,
                mDelegates.get(viewType).getItemViewLayoutId());
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, viewHolder,
                            viewHolder.getAdapterPosition() - getHeadersCount());
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemLongClickListener != null
                        && mOnItemLongClickListener.onItemLongClick(v, viewHolder,
                        viewHolder.getAdapterPosition() - getHeadersCount());
            }
        });
        return viewHolder;
    }

    /**
     * Header and footer rows are left as they are; data rows go to their delegate's convert with
     * the data position.
     */
    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {
        int dataPosition = position - getHeadersCount();
        if (dataPosition < 0 || dataPosition >= mDatas.size()) {
            return;
        }
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(dataPosition), dataPosition);
    }
}
