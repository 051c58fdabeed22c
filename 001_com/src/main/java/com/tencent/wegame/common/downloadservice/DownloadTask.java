/*
 * Describes one downloadable unit: download blocks, reports percent progress through the listener
 * and returns whether it finished, and cancel can stop it; the factory builds HttpDownloadTask
 * instances.
 */
package com.tencent.wegame.common.downloadservice;

import com.tencent.wegame.common.downloadservice.impl.HttpDownloadTask;

import java.io.File;

public interface DownloadTask {

    String id();

    boolean isCanceled();

    boolean download(ProgressListener publish);

    boolean isCancelable();

    void cancel();

    File outputFile();

    String outputFileMd5();

    boolean isContinueDownload();

    interface ProgressListener {
        void onDownloadProgress(int percent);
    }

    class Factory {
        public static DownloadTask urlDownloadTask(String downloadUrl, File outputFile, boolean cancelable) {
            // Short form that passes an empty md5 and turns resume off.
            return Factory.urlDownloadTask(downloadUrl, outputFile, "", cancelable, false);
        }

        public static DownloadTask urlDownloadTask(String downloadUrl, File outputFile,
                                                   String md5, boolean cancelable, boolean isContinueDownload) {
            return new HttpDownloadTask(downloadUrl, outputFile, md5, cancelable, isContinueDownload);
        }
    }
}
