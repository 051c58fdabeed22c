/*
 * Adapts a BaseChatItemView to the list adapter's view holder: the holder's item view is the chat
 * view's content view, and each bind call is forwarded to the chat view.
 */
package com.tencent.wegame.gamevoice.chat.view.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.view.BaseChatItemView;
import com.tencent.wegame.greendao.model.Msg;

public class ChatItemViewHolder extends BaseViewHolder {
    /**
     * The wrapper is also kept here so subclasses can reach it without going through the chat
     * view.
     */
    protected ChatWrapper chatWrapper;
    protected BaseChatItemView chatItemView;

    public ChatItemViewHolder(BaseChatItemView itemView) {
        super(itemView.getContentView());
        chatItemView = itemView;
    }

    public void bindWrapper(ChatWrapper wrapper) {
        chatWrapper = wrapper;
        chatItemView.bindWrapper(wrapper);
    }

    public void bindItem(ChatItem item) {
        chatItemView.bind(item);
    }

    /**
     * The message is passed to the chat view as the previous message, not as the item being shown.
     */
    public void bindMsg(Msg msg) {
        chatItemView.setPrevMsg(msg);
    }
}
