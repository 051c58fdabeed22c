package com.tencent.gamejoy.ui.channel.top;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;

import java.util.List;

/**
 * Channel rows (TopChannelListAdapter over channelList) inside a header/footer adapter, for a
 * module's list. Every list call and every data set observer goes to headerFooterAdapter.
 */
public abstract class ChannelAdapterBase extends BaseAdapter {

    protected Context context;

    protected List<TopChannel> channelList;

    protected HeaderAdapter<TopChannelListAdapter> headerFooterAdapter;

    public ChannelAdapterBase(Context context, List<TopChannel> channelList, int mode) {
        this.context = context;
        this.channelList = channelList;
        this.headerFooterAdapter = new HeaderAdapter<TopChannelListAdapter>(
                new TopChannelListAdapter(context, channelList, mode));
    }

    /**
     * channelList has been refilled.
     */
    public void refreshData() {
        reload();
    }

    public void reload() {
        headerFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        headerFooterAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        headerFooterAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return headerFooterAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return headerFooterAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return headerFooterAdapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return headerFooterAdapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return headerFooterAdapter.getItemViewType(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return headerFooterAdapter.isEnabled(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return headerFooterAdapter.areAllItemsEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return headerFooterAdapter.getView(position, convertView, parent);
    }
}
