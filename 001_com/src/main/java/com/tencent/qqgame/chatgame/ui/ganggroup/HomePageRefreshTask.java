/*
 * Runnable that puts the home page layout's list view into its refreshing state when run.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

class HomePageRefreshTask
        implements Runnable {

    final GroupHomePageLayout layout;

    HomePageRefreshTask(GroupHomePageLayout layout) {
        this.layout = layout;
    }

    public void run() {
        this.layout.listView.setRefreshing();
    }
}
