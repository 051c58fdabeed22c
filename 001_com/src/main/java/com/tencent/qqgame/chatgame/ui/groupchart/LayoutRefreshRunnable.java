/*
 * Runnable that calls refreshIfEmpty on its GameGroupChartLayout, so that check can be posted to
 * run later.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

class LayoutRefreshRunnable implements Runnable {
    final GameGroupChartLayout layout;

    LayoutRefreshRunnable(GameGroupChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        this.layout.refreshIfEmpty();
    }
}
