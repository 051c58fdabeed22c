/*
 * Base list holder that keeps the chat item view it was built with and forwards a wrapper and an
 * item to that view.
 */
package com.tencent.wegame.gamevoice.chat.holder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.view.BaseChatItemView;

public abstract class ChatItemViewHolder extends BaseViewHolder {

    protected BaseChatItemView chatItemView;

    protected ChatWrapper chatWrapper;

    public ChatItemViewHolder(BaseChatItemView v) {
        super(v);
        chatItemView = v;
    }

    /**
     * The wrapper is kept in the protected field as well as passed to the view, so subclasses can
     * read it.
     */
    public void bindWrapper(ChatWrapper chatWrapper) {
        this.chatWrapper = chatWrapper;
        chatItemView.setChatWrapper(chatWrapper);
    }

    /**
     * Only the view receives the item; the holder keeps no copy.
     */
    public void bindItem(ChatItem item) {
        chatItemView.setChatItem(item);
    }

}
