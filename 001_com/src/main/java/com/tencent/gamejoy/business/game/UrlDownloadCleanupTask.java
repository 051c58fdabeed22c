/*
 * Runnable that has the manager parse APK info for one url, then removes that url from
 * pendingPaths.
 */
package com.tencent.gamejoy.business.game;

class UrlDownloadCleanupTask
        implements Runnable
{
    final ApkBrowserUrlDownloadManager manager;
    final String url;

    UrlDownloadCleanupTask(ApkBrowserUrlDownloadManager manager, String url)
    {
        this.manager = manager;
        this.url = url;
    }

    public void run()
    {
        this.manager.parseApkInfo(this.url);

        // Removal happens after parsing, so the url stays in pendingPaths for the whole parse.
        this.manager.pendingPaths.remove(this.url);
    }
}
