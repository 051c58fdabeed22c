/*
 * Runnable that finishes the ChatDialog reached through the observer's ChatView, so the close can
 * be posted for later.
 */
package com.tencent.qqgame.chatgame.ui.msg;

class FinishActivityRunnable implements Runnable {
    final ChatView.ChatInfoObserver observer;

    FinishActivityRunnable(ChatView.ChatInfoObserver observer) {
        this.observer = observer;
    }

    public void run() {
        this.observer.chatView.chatDialog.finish();
    }
}
