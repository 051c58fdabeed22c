package com.tencent.gamejoy.ui.channel.top;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;

import java.util.List;

/**
 * Base of the popular-channel page adapter. The subclass builds headerAdapter (rows plus header
 * views); every list call and every data set observer goes to it, so its notifyDataSetChanged
 * reaches the ListView.
 */
abstract class TopChannelBaseAdapter extends BaseAdapter {

    protected Context context;

    protected List<TopChannel> dataList;

    protected HeaderAdapter headerAdapter;

    /**
     * 1: home page rows, 2: the popular-channel page rows
     */
    protected int mode;

    TopChannelBaseAdapter(Context context, List<TopChannel> dataList, int mode) {
        this.context = context;
        this.dataList = dataList;
        this.mode = mode;
    }

    /**
     * Rebuilds what depends on dataList and refreshes the list.
     */
    public abstract void refresh();

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        headerAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        headerAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return headerAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return headerAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return headerAdapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return headerAdapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return headerAdapter.getItemViewType(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return headerAdapter.isEnabled(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return headerAdapter.areAllItemsEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return headerAdapter.getView(position, convertView, parent);
    }
}
