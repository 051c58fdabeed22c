/*
 * Declares APK downloading for games. A DownloadApkTask names the package, download URL, version,
 * game name and file MD5; startDownload takes one from an Activity and reports through
 * DownloadApkTaskCallback with start, progress and finish events. registerDownloadCallback
 * attaches a callback by package name. queryDownloadState answers with a DownloadState, a progress
 * value and a file for the same identifying fields, and installApk takes a file path.
 */
package com.tencent.wegame.framework.services.business;

import android.app.Activity;
import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.io.File;

public interface GameCenterDownloadServiceProtocol extends WGServiceProtocol {

    /**
     * 游戏下载状态
     */
    enum DownloadState {
        None, // 未下载
        Downloading, // 正在下载
        Pause, // 暂停
        Finish // 下载完成
    }

    /**
     * All identity fields are final and can only be set through the constructor.
     */
    class DownloadApkTask {
        public final String packageName;
        public final String downloadUrl;
        public final String packageVersion;
        public final String gameName;
        public final String fileMd5;
        /**
         * Starts as true and is the only field that can still change after construction.
         */
        public boolean installAfterDownload = true;

        public DownloadApkTask(String packageName, String downloadUrl, String packageVersion, String gameName, String fileMd5) {
            this.packageName = packageName;
            this.downloadUrl = downloadUrl;
            this.packageVersion = packageVersion;
            this.gameName = gameName;
            this.fileMd5 = fileMd5;
        }

        /**
         * Leaves out fileMd5 and installAfterDownload, so two tasks that differ only in those
         * print the same text.
         */
        @Override
        public String toString() {
            return "gameName: " + gameName + " "
                    + "packageName:" + packageName + " "
                    + "packageVersion:" + packageVersion + " "
                    + "downloadUrl:" + downloadUrl;
        }
    }

    /**
     * 下载APK任务回调
     */
    interface DownloadApkTaskCallback {

        void onStart(DownloadApkTask task);

        void onProgress(DownloadApkTask task, int progress);

        /**
         * 下载完成
         *
         * @param task        下载任务
         * @param downloadOk        下载是否成功
         * @param install     是否需要安装，false不安装
         * @param downloadFile 下载的文件
         */
        void onFinish(DownloadApkTask task, boolean downloadOk, boolean install, File downloadFile);
    }

    /**
     * 获取游戏下载状态回调
     */
    interface GetGameDownloadStateCallBack {

        /**
         * 游戏下载状态
         */
        void onDownloadState(DownloadState downloadState, int downloadProgress, File downloadFile);
    }

    /**
     * Takes the package, version, URL and MD5 values a DownloadApkTask holds, but no game name,
     * and answers through GetGameDownloadStateCallBack.
     */
    void queryDownloadState(Context context, String packageName, String packageVersion, String downloadUrl, String fileMd5, GetGameDownloadStateCallBack getGameStateCallBack);

    void registerDownloadCallback(String packageName, DownloadApkTaskCallback callback);

    void installApk(Context context, String filePath);

    /**
     * 开始游戏包下载
     *
     * @param activity              上下文
     * @param apkTask               下载任务
     * @param callback              下载状态回调
     */
    void startDownload(Activity activity, DownloadApkTask apkTask, DownloadApkTaskCallback callback);

}
