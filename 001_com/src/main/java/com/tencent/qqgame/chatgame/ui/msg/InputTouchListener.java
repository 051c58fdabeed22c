/*
 * Touch listener for the chat input area that blocks touches while recording.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {
    final ChatView chatView;

    InputTouchListener(ChatView chatView) {
        this.chatView = chatView;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (this.chatView.isRecording) {
            // Returning true consumes the touch, so the views do not react during recording.
            return true;
        }
        this.chatView.inputEditText.clearFocus();
        this.chatView.hideFacePanel();
        // Returning false lets normal touch handling go on after focus is cleared.
        return false;
    }
}
