/*
 * Runnable that ends the refresh list's pull-to-refresh animation, passing the captured flag to
 * setRefreshComplete.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

class RecommendRefreshCompleteRunnable implements Runnable {
    final RecommendGroupByDimensionLayout layout;
    final boolean refresh;

    RecommendRefreshCompleteRunnable(RecommendGroupByDimensionLayout recommendGroupByDimensionLayout, boolean refresh) {
        layout = recommendGroupByDimensionLayout;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        layout.refreshListView.setRefreshComplete(refresh);
    }
}
