package com.tencent.gamejoy.ui.search.newsearch;

/**
 * The picker's first list: like the search button with an empty box, it searches a single space.
 */
class SimpleGameInitTask implements Runnable {
    final SimpleGameSearchActivity activity;

    SimpleGameInitTask(SimpleGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.doSearch(" ");
        }
    }
}
