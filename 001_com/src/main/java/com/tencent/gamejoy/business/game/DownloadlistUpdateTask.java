package com.tencent.gamejoy.business.game;

/**
 * A Runnable that holds a DownloadlistHelper; its run method does nothing.
 */
class DownloadlistUpdateTask implements Runnable {
    final DownloadlistHelper helper;

    DownloadlistUpdateTask(DownloadlistHelper downloadlistHelper) {
        this.helper = downloadlistHelper;
    }

    @Override
    public void run() {
    }
}
