/*
 * Text watcher that enables the send button only when the input holds something other than
 * whitespace. The before-change and on-change callbacks do nothing.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
    final ChatView chatView;

    InputTextWatcher(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the ChatView's input text rather than s and trims it, so input made only of spaces
        // leaves sending disabled.
        if (TextUtils.isEmpty(chatView.inputEditText.getEditableText().toString().trim())) {
            chatView.sendButton.setEnabled(false);
        } else {
            chatView.sendButton.setEnabled(true);
        }
    }
}
