package com.tencent.wegame.common.downloadservice;

/**
 * What the download notification shows: its icon and the hint for each stage.
 */
public interface NotificationBuild {
    int getNotificationIcon();

    String getDownloadStartHint();

    String getDownloadProgressHint(int percent);

    String getDownloadSuccessHint();

    String getDownloadFailHint();
}
