/*
 * Declares the download contract: a caller posts a task with a callback, and pauses or cancels it
 * by its id string; the nested factory always builds a ProxyDownloader and passes the optional
 * notification builder through.
 */
package com.tencent.wegame.common.downloadservice;

import android.content.Context;

import com.tencent.wegame.common.downloadservice.impl.ProxyDownloader;

public interface DownloadService {
    void postDownload(DownloadTask task, Callback callback);

    void pauseDownload(String id);

    void cancelDownload(String id);

    abstract class Factor {
        public static DownloadService get(Context context) {
            return get(context, null);
        }

        public static DownloadService get(Context context, NotificationBuild notificationBuild) {
            return new ProxyDownloader(context, notificationBuild);
        }
    }

    interface Callback {
        void onDownloadStart(DownloadTask task);

        void onDownloadProgress(DownloadTask task, int percent);

        /**
         * Carries both flags, so a canceled run can be told apart from a plain failure.
         */
        void onDownloadFinish(DownloadTask task, boolean success, boolean canceled);
    }
}
