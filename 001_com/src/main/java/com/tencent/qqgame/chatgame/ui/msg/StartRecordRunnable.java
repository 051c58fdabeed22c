/*
 * Runnable that puts the chat view's send-text hint in place.
 */
package com.tencent.qqgame.chatgame.ui.msg;

class StartRecordRunnable implements Runnable {
    final ChatView chatView;

    StartRecordRunnable(ChatView chatView) {
        this.chatView = chatView;
    }

    public void run() {
        this.chatView.showSendText();
    }
}
