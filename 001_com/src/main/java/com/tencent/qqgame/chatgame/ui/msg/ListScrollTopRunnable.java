/*
 * Runnable that selects row 0 of the chat list, reached through the listener's ChatView, which
 * scrolls the list to the top.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.widget.ListView;

class ListScrollTopRunnable implements Runnable {
    final ChatViewInputClickListener listener;

    ListScrollTopRunnable(ChatViewInputClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ListView lv = (ListView) listener.chatView.refreshListView.getRefreshableView();
        lv.setSelection(0);
    }
}
