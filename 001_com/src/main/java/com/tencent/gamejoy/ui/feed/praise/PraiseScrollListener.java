package com.tencent.gamejoy.ui.feed.praise;

import android.widget.AbsListView;

/**
 * Asks for the next page of praisers once the grid has been scrolled to its last cell.
 */
class PraiseScrollListener implements AbsListView.OnScrollListener {

    final PraiseActivity activity;

    PraiseScrollListener(PraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            activity.onInviteDismissed();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
