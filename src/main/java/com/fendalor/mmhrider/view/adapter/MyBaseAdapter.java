package com.fendalor.mmhrider.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base list adapter over the caller's own list: the caller changes that list and then calls
 * notifyDataSetChanged. Subclasses write getView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    private Context context;
    protected List<T> dataList;

    public MyBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The context the adapter was made with, which every caller gives as its screen.
     */
    public Activity getActivity() {
        return (Activity) context;
    }
}
