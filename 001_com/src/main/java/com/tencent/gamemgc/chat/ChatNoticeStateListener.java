package com.tencent.gamemgc.chat;

/**
 * 公会公告展开或收起后, 保持聊天停在最新消息
 */
class ChatNoticeStateListener implements CDRNoticeFragment.OnCDRNoticeStateChangeListener {
    private final ChatActivity activity;

    ChatNoticeStateListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean isShown) {
        activity.scrollToBottom();
    }
}
