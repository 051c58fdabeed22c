package com.tencent.gamejoy.ui.global.widget;

import android.database.DataSetObserver;

/**
 * Keeps the slide view's dots in step with its adapter's items.
 */
class AdapterDataObserver extends DataSetObserver {

    AdapterDataObserver(SlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onChanged() {
        slideView.refreshDots();
    }

    @Override
    public void onInvalidated() {
        slideView.refreshDots();
    }

    final SlideView slideView;
}
