/*
 * Observer of message send results that redraws the chat list on each update. It ignores newData
 * and does nothing until the adapter exists.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoSendResultDataObserver;

class MessageSendResultObserver extends MessageInfoSendResultDataObserver {
    final ChatView chatView;

    MessageSendResultObserver(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onDataUpdate(Object newData) {
        if (chatView.chatAdapter != null) {
            chatView.chatAdapter.notifyDataSetChanged();
        }
    }
}
