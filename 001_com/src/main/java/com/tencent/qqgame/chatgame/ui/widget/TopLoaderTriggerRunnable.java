/*
 * When run, calls the stored OnTopLoad listener's onTopLoad, so that callback can be queued as a
 * Runnable and run later. The listener must be non-null.
 */
package com.tencent.qqgame.chatgame.ui.widget;

class TopLoaderTriggerRunnable implements Runnable {
    final TopLoaderListView listView;
    final TopLoaderListView.OnTopLoad listener;

    TopLoaderTriggerRunnable(TopLoaderListView topLoaderListView, TopLoaderListView.OnTopLoad onTopLoad) {
        this.listView = topLoaderListView;
        this.listener = onTopLoad;
    }

    @Override
    public void run() {
        this.listener.onTopLoad();
    }
}
