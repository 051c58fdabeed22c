package com.tencent.wegame.common.downloadservice;

/**
 * A DownloadService.Callback that ignores every call; subclasses override what they need.
 */
public class SimpleDownloadCallback implements DownloadService.Callback {
    @Override
    public void onDownloadStart(DownloadTask task) {
    }

    @Override
    public void onDownloadProgress(DownloadTask task, int percent) {
    }

    @Override
    public void onDownloadFinish(DownloadTask task, boolean success, boolean canceled) {
    }
}
