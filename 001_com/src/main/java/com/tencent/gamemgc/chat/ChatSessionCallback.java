package com.tencent.gamemgc.chat;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamemgc.chat.model.ChatManager;
import com.tencent.gamemgc.chat.model.db.ChatSession;

/**
 * 会话取到后(在主线程)开始加载聊天
 */
class ChatSessionCallback implements ChatManager.QueryChatSessionCallback {
    private final ChatActivity activity;

    ChatSessionCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSession(final ChatSession session) {
        if (session == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.chatSession = session;
                activity.onSessionReady();
            }
        });
    }

    @Override
    public void onError(Integer code, String message) {
        ChatActivity.LOG.error("query session failed:" + code + ", " + message);
    }
}
