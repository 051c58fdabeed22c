/*
 * Runnable that records the offset for the next recommend page and sets the list's pull modes to
 * match. When offset has reached total, only pull-down refresh stays enabled; otherwise pulling in
 * both directions is allowed, so the list can load more.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

class RecommendModeRunnable implements Runnable {
    final RecommendGroupByDimensionLayout layout;
    final int offset;
    final int total;

    RecommendModeRunnable(RecommendGroupByDimensionLayout recommendGroupByDimensionLayout, int offset, int total) {
        layout = recommendGroupByDimensionLayout;
        this.offset = offset;
        this.total = total;
    }

    @Override
    public void run() {

        // Stored before the mode change so the next load-more request starts from this offset.
        layout.nextOffset = offset;

        // Example: offset 20 with total 20 leaves pull-down only; offset 10 with total 35 enables
        // both directions.
        if (offset >= total) {
            layout.refreshListView
                    .setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        } else {
            layout.refreshListView
                    .setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
