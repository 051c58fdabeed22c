package com.tencent.gamejoy.ui.channel.top;

import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPullToRefresh;

/**
 * Pull to refresh on the popular-channel page: requests the list again without the loading dialog.
 */
class TopChannelRefreshListener implements IPullToRefresh.OnRefreshListener {

    final TopChannelActivity activity;

    TopChannelRefreshListener(TopChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestChannels(false);
    }
}
