package com.tencent.gamejoy.business.game;

/**
 * A Runnable that holds a DownloadlistHelper; its run method does nothing.
 */
class DownloadlistRefreshTask implements Runnable {
    final DownloadlistHelper helper;

    DownloadlistRefreshTask(DownloadlistHelper downloadlistHelper) {
        this.helper = downloadlistHelper;
    }

    @Override
    public void run() {
    }
}
