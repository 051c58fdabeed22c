/*
 * Implements the game center download service by forwarding each call to the
 * GameCenterDownloadManager singleton, so all download state lives in that manager.
 */
package com.tencent.wegame.gamecenter;

import android.app.Activity;
import android.content.Context;

import com.tencent.wegame.framework.services.business.GameCenterDownloadServiceProtocol;
import com.tencent.wegame.gamecenter.download.GameCenterDownloadManager;

public class GameCenterDownloadServiceProtocolImpl implements GameCenterDownloadServiceProtocol {

    @Override
    public void startDownload(Activity activity, DownloadApkTask downloadTask, DownloadApkTaskCallback callback) {
        GameCenterDownloadManager.getInstance().downloadApk(activity, downloadTask, callback);
    }

    @Override
    public void installApk(Context context, String fileUrl) {
        // installApk forwards to the manager's pauseDownload2 with the same file URL.
        GameCenterDownloadManager.getInstance().pauseDownload2(context, fileUrl);
    }

    @Override
    public void queryDownloadState(Context context, String fileUrl, String packageName, String version, String md5, GetGameDownloadStateCallBack callback) {
        // State, progress and destination file come back through the callback, not as a return
        // value.
        GameCenterDownloadManager.getInstance().getGameDownloadState(context, fileUrl, packageName, version, md5, callback);
    }

    @Override
    public void registerDownloadCallback(String realUrl, DownloadApkTaskCallback callback) {
        // Callbacks are keyed by the download URL, the same fileUrl that the module's web handler
        // passes to queryDownloadState.
        GameCenterDownloadManager.getInstance().attachCallback(realUrl, callback);
    }
}
