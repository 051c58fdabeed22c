/*
 * Adds no behaviour; it passes the chat item view to the base holder, giving this row kind its own
 * type.
 */
package com.tencent.wegame.gamevoice.chat.holder;

import com.tencent.wegame.gamevoice.chat.view.BaseChatItemView;

public class NotifyMessageViewHolder extends ChatItemViewHolder {

    public NotifyMessageViewHolder(BaseChatItemView v) {
        super(v);
    }
}
