/*
 * Runnable that calls update() on its ChatView whenever it is run.
 */
package com.tencent.qqgame.chatgame.ui.msg;

class ChatViewUpdateRunnable implements  Runnable {
    final ChatView chatView;

    ChatViewUpdateRunnable(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void run() {
        chatView.update();
    }
}
