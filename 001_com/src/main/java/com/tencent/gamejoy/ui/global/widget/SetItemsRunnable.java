package com.tencent.gamejoy.ui.global.widget;

import java.util.List;

/**
 * Hands items set off the main thread to the adapter on the main thread.
 */
class SetItemsRunnable<T> implements Runnable {

    SetItemsRunnable(SlideView.SlideViewAdapter<T> adapter, List<T> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        adapter.items = items;
        adapter.updateCachedCount();
    }

    final SlideView.SlideViewAdapter<T> adapter;

    final List<T> items;
}
