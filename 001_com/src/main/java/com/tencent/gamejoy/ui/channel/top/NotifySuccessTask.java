package com.tencent.gamejoy.ui.channel.top;

import java.util.List;

/**
 * Hands the channels to the listener on the requesting thread.
 */
class NotifySuccessTask implements Runnable {

    final TopChannelManager.TopChannelCallback callback;
    final TopChannelManager.OnRequestTopChannelListener listener;
    final List<TopChannel> data;

    NotifySuccessTask(TopChannelManager.TopChannelCallback callback,
            TopChannelManager.OnRequestTopChannelListener listener, List<TopChannel> data) {
        this.callback = callback;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }
}
