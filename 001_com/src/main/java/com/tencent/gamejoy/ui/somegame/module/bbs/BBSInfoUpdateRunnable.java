package com.tencent.gamejoy.ui.somegame.module.bbs;

import com.tencent.gamejoy.ui.somegame.data.BBSEntranceInfo;

/**
 * Shows the fresh post counts on the entrance.
 */
class BBSInfoUpdateRunnable implements Runnable {
    final BBSEntrancePrecenter presenter;
    final BBSEntranceInfo info;

    BBSInfoUpdateRunnable(BBSEntrancePrecenter presenter, BBSEntranceInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void run() {
        presenter.updateInfo(info);
    }
}
