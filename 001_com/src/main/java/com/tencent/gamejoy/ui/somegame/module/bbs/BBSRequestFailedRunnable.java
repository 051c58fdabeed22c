package com.tencent.gamejoy.ui.somegame.module.bbs;

/**
 * The count request failed: the entrance shows the counts it already had.
 */
class BBSRequestFailedRunnable implements Runnable {
    final BBSEntrancePrecenter presenter;

    BBSRequestFailedRunnable(BBSEntrancePrecenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.updateInfo(null);
    }
}
