package com.tencent.gamemgc.chat;

/**
 * 滚到最后一条消息
 */
class ScrollToBottomRunnable implements Runnable {
    private final ChatActivity activity;

    ScrollToBottomRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatListView.setSelection(activity.chatListView.getCount() - 1);
    }
}
