package com.tencent.gamejoy.ui.channel.top;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;

import java.util.List;

/**
 * "ChannelInfo" events 13 (followed) and 15 (follow cancelled), whose first param is the channel
 * id: marks that channel in the shared list and refreshes the adapter that shows it.
 */
class ChannelInfoObserver implements Observer {

    private final List<TopChannel> channels;

    private TopChannelBaseAdapter pageAdapter;

    private ChannelAdapterBase moduleAdapter;

    ChannelInfoObserver(List<TopChannel> channels, TopChannelBaseAdapter adapter) {
        this.channels = channels;
        this.pageAdapter = adapter;
    }

    ChannelInfoObserver(List<TopChannel> channels, ChannelAdapterBase adapter) {
        this.channels = channels;
        this.moduleAdapter = adapter;
    }

    @Override
    public void onNotify(Event event) {
        if (event.what != 13 && event.what != 15) {
            return;
        }
        Object[] params = (Object[]) event.params;
        if (params == null || params.length == 0 || !(params[0] instanceof Long)) {
            return;
        }
        long channelId = (Long) params[0];
        boolean changed = false;
        for (TopChannel channel : channels) {
            if (channel.getChannelId() == channelId) {
                channel.setHasJoin(event.what == 13);
                changed = true;
            }
        }
        if (!changed) {
            return;
        }
        if (pageAdapter != null) {
            pageAdapter.refresh();
        }
        if (moduleAdapter != null) {
            moduleAdapter.refreshData();
        }
    }
}
