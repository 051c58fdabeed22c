/*
 * Redraws the ChatView's message list on every send-result event, and does nothing while the view
 * has no adapter.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoSendResultDataObserver;

class ChatSendResultObserver extends MessageInfoSendResultDataObserver {
    final ChatView chatView;

    ChatSendResultObserver(ChatView paramChatView) {
        this.chatView = paramChatView;
    }

    @Override
    public void onDataUpdate(Object paramObject) {
        if (this.chatView.chatAdapter != null) {
            this.chatView.chatAdapter.notifyDataSetChanged();
        }
    }
}
