/*
 * Chat row for the history divider; it supplies only the item_chat_history layout and inherits
 * everything else from BaseChatItemView.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;

import com.tencent.wegame.gamevoice.R;

public class SystemHistoryDividerChatItemView extends BaseChatItemView {

    public SystemHistoryDividerChatItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_history;
    }
}
