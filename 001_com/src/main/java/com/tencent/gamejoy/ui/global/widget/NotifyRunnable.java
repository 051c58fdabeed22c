package com.tencent.gamejoy.ui.global.widget;

/**
 * Runs a data-change notice asked for off the main thread on the main thread.
 */
class NotifyRunnable implements Runnable {

    NotifyRunnable(SlideView.SlideViewAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.updateCachedCount();
    }

    final SlideView.SlideViewAdapter<?> adapter;
}
