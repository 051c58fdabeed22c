/*
 * A Runnable that first asks the manager to remove the download for its URL and then drops that
 * URL from the manager's pendingTasks.
 */
package com.tencent.gamejoy.business.game;

class DownloadRemoveTask implements Runnable {
    final ApkBrowserUrlDownloadManager manager;
    final String url;

    DownloadRemoveTask(ApkBrowserUrlDownloadManager apkBrowserUrlDownloadManager, String str) {
        this.manager = apkBrowserUrlDownloadManager;
        this.url = str;
    }

    @Override
    public void run() {
        this.manager.removeDownload(this.url);
        this.manager.pendingTasks.remove(this.url);
    }
}
