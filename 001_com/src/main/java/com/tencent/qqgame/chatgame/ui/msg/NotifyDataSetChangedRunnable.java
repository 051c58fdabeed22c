/*
 * Runnable that refreshes the chat adapter; AdapterNotifyHandler posts it to the main thread.
 */
package com.tencent.qqgame.chatgame.ui.msg;

class NotifyDataSetChangedRunnable implements Runnable {
    final AdapterNotifyHandler handler;

    NotifyDataSetChangedRunnable(AdapterNotifyHandler adapterNotifyHandler) {
        this.handler = adapterNotifyHandler;
    }

    public void run() {
        this.handler.adapter.notifyDataSetChanged();
    }
}
