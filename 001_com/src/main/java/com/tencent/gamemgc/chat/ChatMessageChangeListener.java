package com.tencent.gamemgc.chat;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.chat.model.ChatManager;
import com.tencent.gamemgc.chat.model.db.ChatMessage;

import java.util.List;

/**
 * 收到新消息: 加到列表末尾并滚到底部
 */
class ChatMessageChangeListener implements ChatManager.OnChatMessageChangeListener {
    private final ChatActivity activity;

    ChatMessageChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessagesChanged(final List<ChatMessage> messages) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.chatAdapter.appendMessages(messages) > 0) {
                    activity.scrollToBottom();
                }
            }
        });
    }
}
