/*
 * Click handler for the text input box that switches to typing: focus, a forced soft keyboard, a
 * hidden face panel and a delayed scroll of the message list.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputBoxClickListener implements View.OnClickListener {
    final ChatView chatView;

    InputBoxClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    public void onClick(View view) {
        // Clicks are ignored during recording so that voice capture is not interrupted.
        if (!this.chatView.isRecording) {
            // Focusability is restored here because VoiceToggleClickListener turns it off in voice
            // mode, and requestFocus would fail without it.
            this.chatView.inputEditText.setFocusable(true);
            this.chatView.inputEditText.setFocusableInTouchMode(true);
            this.chatView.inputEditText.requestFocus();
            this.chatView.inputEditText.requestFocusFromTouch();
            ((InputMethodManager) this.chatView.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).showSoftInput(this.chatView.inputEditText,
                    InputMethodManager.SHOW_FORCED);
            this.chatView.hideFacePanel();
            // Runs 80 ms after the keyboard request and then selects list position 0.
            this.chatView.uiHandler.postDelayed(new ScrollToTopRunnable(this), 80);
        }
    }
}
