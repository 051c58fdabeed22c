/*
 * Click handler that toggles the ChatView panel and does nothing while input is disabled.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.View;

class ChatViewToggleClickListener implements View.OnClickListener {
    final ChatView chatView;

    ChatViewToggleClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onClick(View v) {
        if (!chatView.inputDisabled) {
            chatView.togglePanel();
        }
    }
}
