package com.dalvirio.lib.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础Adapter
 *
 */

public abstract class ListBaseAdapter<D> extends BaseAdapter {

    /**
     * Holds the list passed to setListData by reference, not a copy.
     */
    protected List<D> mListData;

    public ListBaseAdapter() {
        mListData = new ArrayList<>();
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items move.
        return position;
    }

    /**
     * Inflate an Item View
     * @param context context
     * @param layout layout
     * @return Item View
     */
    protected View getConvertView(Context context, @LayoutRes int layout) {
        // With a null root, the layout_* attributes of the item's root element are ignored.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    /**
     * Get data bound to Adapter
     * @return List
     */
    public List<D> getListData() {
        return mListData;
    }

    /**
     * Set data to Adapter
     * @param data data
     */
    public void setListData(List<D> data) {
        // A null argument is ignored and leaves the old data without a refresh. Later changes made
        // directly to the list need notifyDataSetChanged.
        if (data != null) {
            mListData = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }
}
