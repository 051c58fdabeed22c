/*
 * Runnable that collapses QQGameDetailActivity's brief info, so the collapse can be posted to run
 * later.
 */
package com.tencent.gamejoy.ui.game;

class QQGameRefreshTask implements Runnable {
    final QQGameDetailActivity activity;

    QQGameRefreshTask(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.collapseBriefInfo();
    }
}
