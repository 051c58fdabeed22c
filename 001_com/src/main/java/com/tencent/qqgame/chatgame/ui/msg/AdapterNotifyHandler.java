/*
 * Handler callback that turns any message into an adapter refresh on the main thread.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.utils.HandlerUtils;

class AdapterNotifyHandler implements Handler.Callback {
    final ChatAdapter adapter;

    AdapterNotifyHandler(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The message's fields are ignored, and returning true stops the Handler from running its
        // own handleMessage.
        HandlerUtils.postToMain(new NotifyDataSetChangedRunnable(this));
        return true;
    }
}
