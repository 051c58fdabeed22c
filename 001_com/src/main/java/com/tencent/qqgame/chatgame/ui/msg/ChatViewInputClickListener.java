/*
 * Click handler that acts only when input is enabled. It makes the edit box focusable and focused,
 * forces the soft keyboard open, hides the panels, and then jumps the list to its top.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChatViewInputClickListener implements View.OnClickListener {
    final ChatView chatView;

    ChatViewInputClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onClick(View v) {
        if (!chatView.inputDisabled) {
            chatView.inputEdit.setFocusable(true);
            chatView.inputEdit.setFocusableInTouchMode(true);
            chatView.inputEdit.requestFocus();
            chatView.inputEdit.requestFocusFromTouch();
            InputMethodManager imm = (InputMethodManager) chatView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(chatView.inputEdit, InputMethodManager.SHOW_FORCED);

            chatView.hidePanels();
            // Delays the scroll by 80 ms so it runs after the keyboard request and panel hiding
            // above.
            chatView.handler.postDelayed(new ListScrollTopRunnable(this), 80);
        }
    }
}
