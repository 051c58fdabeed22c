/*
 * When run, it calls setRefreshing on the recommend layout's refreshListView, so it can be posted
 * to start the list's refreshing state at a later point.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

class RecommendGroupRefreshRunnable implements Runnable {
    private RecommendGroupByDimensionLayout layout;

    RecommendGroupRefreshRunnable(
            RecommendGroupByDimensionLayout recommendGroupByDimensionLayout) {
        layout = recommendGroupByDimensionLayout;
    }

    @Override
    public void run() {
        layout.refreshListView.setRefreshing();
    }
}
