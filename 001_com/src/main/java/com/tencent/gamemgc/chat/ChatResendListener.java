package com.tencent.gamemgc.chat;

/**
 * 发送失败的消息点击重发
 */
class ChatResendListener implements ChatMessageAdapter.OnClickResendListener {
    private final ChatActivity activity;

    ChatResendListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResend(ChatMessageAdapter.ChatMessageItem item) {
        activity.resendItem(item);
    }
}
