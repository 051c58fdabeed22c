package com.tencent.gamemgc.chat;

/**
 * 列表拉到顶部时加载更早的一页消息
 */
class ChatLoadMoreListener implements ChatMessagePagingListView.OnTriggerLoadMoreListener {
    private final ChatActivity activity;

    ChatLoadMoreListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggerLoadMore() {
        activity.loadMessages(false);
    }
}
