package com.tencent.gamejoy.ui.channel.top;

/**
 * Hands the error to the listener on the requesting thread.
 */
class NotifyErrorTask implements Runnable {

    final TopChannelManager.TopChannelCallback callback;
    final TopChannelManager.OnRequestTopChannelListener listener;
    final int resultCode;
    final String msg;

    NotifyErrorTask(TopChannelManager.TopChannelCallback callback,
            TopChannelManager.OnRequestTopChannelListener listener, int resultCode, String msg) {
        this.callback = callback;
        this.listener = listener;
        this.resultCode = resultCode;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onError(resultCode, msg);
        }
    }
}
