/*
 * Touch handler for ChatView. While input is disabled it consumes every event; otherwise it clears
 * input focus, hides the panels and returns false so the touch continues.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.MotionEvent;
import android.view.View;

class ChatViewTouchListener implements View.OnTouchListener {
    final ChatView chatView;

    ChatViewTouchListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (chatView.inputDisabled) {
            return true;
        } else {
            chatView.inputEdit.clearFocus();
            chatView.hidePanels();
            return false;
        }
    }
}
