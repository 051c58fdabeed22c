package com.tencent.gamejoy.ui.channel.top;

import java.util.List;

/**
 * Result of the popular-channel request, for the popular-channel page or for the home page
 * module that shows the first three.
 */
class TopChannelRequestListener extends TopChannelManager.OnRequestTopChannelListener {

    private TopChannelActivity activity;

    private TopChannelModule module;

    TopChannelRequestListener(TopChannelActivity activity) {
        this.activity = activity;
    }

    TopChannelRequestListener(TopChannelModule module) {
        this.module = module;
    }

    @Override
    public void onSuccess(List<TopChannel> channels) {
        if (activity != null) {
            activity.hideLoading();
            activity.listView.onRefreshComplete();
            activity.showChannels(channels);
        }
        if (module != null) {
            module.updateChannels(channels);
            module.finishRefresh(true);
        }
    }

    @Override
    public void onError(int resultCode, String errMsg) {
        if (activity != null) {
            activity.hideLoading();
            activity.listView.onRefreshComplete();
            activity.onRequestFailed(resultCode, errMsg);
        }
        if (module != null) {
            module.finishRefresh(false);
        }
    }
}
