/*
 * Background loader for older chat messages that posts them to the chat view's UI handler.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;

import java.util.List;

class LoadMessagesRunnable implements Runnable {
    final ChatView.PullRefreshListener loader;

    LoadMessagesRunnable(ChatView.PullRefreshListener pullRefreshListener) {
        this.loader = pullRefreshListener;
    }

    public void run() {
        // Asks DataModel for the messages of the current dialog that are older than the adapter's
        // earliest timestamp.
        List<MessageInfo> messages = DataModel.getInstance(this.loader.chatView.getContext()).getMessages(
                this.loader.chatView.dialogId,
                this.loader.chatView.chatAdapter.getEarliestTime());
        // Because && binds before ||, a message is sent when the list is non-empty or when
        // DataModel reports no more messages at that time. An empty list while hasMessage is true
        // sends nothing, and in the no-more case obj may be null or empty.
        if (messages != null && messages.size() != 0
                || !DataModel.getInstance(this.loader.chatView.getContext())
                .hasMessage(this.loader.chatView.dialogId,
                        this.loader.chatView.chatAdapter.getEarliestTime())) {
            // Message.obtain with the handler sets it as the target and reuses a pooled message;
            // what 1 carries the list.
            Message msg = Message.obtain(this.loader.chatView.uiHandler);
            msg.obj = messages;
            msg.what = 1;
            this.loader.chatView.uiHandler.sendMessage(msg);
        }
    }
}
