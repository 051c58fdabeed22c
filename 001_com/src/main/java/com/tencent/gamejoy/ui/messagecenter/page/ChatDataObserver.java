package com.tencent.gamejoy.ui.messagecenter.page;

import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;

/**
 * A change of the chat sessions redraws the chat page's list, once it exists.
 */
class ChatDataObserver extends ChatInfoDataObserver {
    final ChatMessageFragment fragment;

    ChatDataObserver(ChatMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (fragment.messageListLayout != null) {
            fragment.messageListLayout.refreshList();
        }
    }
}
