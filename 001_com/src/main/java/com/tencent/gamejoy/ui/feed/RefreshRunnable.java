/*
 * Runnable that puts the logic's pull-to-refresh list into the refreshing state, reading listView
 * at the moment it runs.
 */
package com.tencent.gamejoy.ui.feed;

class RefreshRunnable implements Runnable {
    final FeedListUILogic logic;

    RefreshRunnable(FeedListUILogic feedListUILogic) {
        this.logic = feedListUILogic;
    }

    @Override
    public void run() {
        logic.listView.setRefreshing();
    }
}
