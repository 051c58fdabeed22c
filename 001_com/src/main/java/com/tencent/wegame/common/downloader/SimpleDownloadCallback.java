package com.tencent.wegame.common.downloader;

/**
 * Downloader.Callback that ignores start and progress; subclasses take the result.
 */
public abstract class SimpleDownloadCallback<T> implements Downloader.Callback<T> {

    @Override
    public void onStartDownload(String url) {
    }

    @Override
    public void onDownloadProgressChanged(String url, float precent) {
    }
}
