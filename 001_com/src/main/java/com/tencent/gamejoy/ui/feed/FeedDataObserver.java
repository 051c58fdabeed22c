/*
 * Adapter observer for the game feed activity that adds or removes the empty-state header after
 * each data change.
 */
package com.tencent.gamejoy.ui.feed;

import android.database.DataSetObserver;

class FeedDataObserver extends DataSetObserver {
    final GameFeedActivity activity;

    FeedDataObserver(GameFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        // A null adapter counts as non-empty, so the empty view is hidden in that case.
        if (activity.listAdapter != null && activity.listAdapter.getCount() == 0) {
            activity.showEmptyView();
        } else {
            activity.hideEmptyView();
        }
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();

    }
}
