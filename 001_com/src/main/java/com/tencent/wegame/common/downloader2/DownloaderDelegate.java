package com.tencent.wegame.common.downloader2;

import com.tencent.wegame.common.downloader.Downloader;

/**
 * Creates the downloaders behind Downloader.Factory; they are DefaultDownloaderV2 (OkHttp) instances.
 */
public class DownloaderDelegate {

    public static Downloader createDownloader(String url, Downloader.DownloadMode downloadMode, boolean repeateSaveReadSize, String cacheKey) {
        DefaultDownloaderV2 downloader = new DefaultDownloaderV2(url, downloadMode);
        downloader.setRepeateSaveReadSize(repeateSaveReadSize);
        downloader.setCacheKey(cacheKey);
        return downloader;
    }

    // 离线下载器：只从缓存中读取
    public static Downloader createOfflineDownloader(String url) {
        return new DefaultDownloaderV2(url, Downloader.DownloadMode.ONLY_FROM_LOCAL);
    }

    public static void setGzipTransfer(Downloader downloader, boolean enable) {
        if (downloader instanceof DefaultDownloaderV2) {
            ((DefaultDownloaderV2) downloader).setGzipTransfer(enable);
        }
    }
}
