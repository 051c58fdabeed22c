/*
 * Click handler that does nothing while recording. Otherwise it drops focus from the input box and
 * posts a FinishPanelsRunnable on the UI handler after 100 ms.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.View;

class ChatViewFocusClickListener implements View.OnClickListener {
    final ChatView chatView;

    ChatViewFocusClickListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onClick(View v) {
        if (!chatView.isRecording) {
            chatView.inputEditText.clearFocus();
            chatView.uiHandler.postDelayed(new FinishPanelsRunnable(this), 100);
        }
    }
}
