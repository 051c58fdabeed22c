/*
 * Runnable that selects the first row of the list inside the pull-refresh view.
 */
package com.tencent.qqgame.chatgame.ui.msg;


class ScrollToTopRunnable implements Runnable {
    final InputBoxClickListener listener;

    ScrollToTopRunnable(InputBoxClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        // InputBoxClickListener posts this 80 ms after asking for the keyboard.
        this.listener.chatView.refreshListView.getRefreshableView().setSelection(0);
    }
}
