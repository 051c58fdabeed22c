/*
 * Click handler that toggles the keyboard unless recording is in progress.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.View;

class SendButtonClickListener implements View.OnClickListener {
    final ChatView chatView;

    SendButtonClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    public void onClick(View view) {
        if (!this.chatView.isRecording) {
            this.chatView.toggleKeyboard();
        }
    }
}
