package com.tencent.wegame.common.downloadservice;

/**
 * The system's download icon and plain hints.
 */
public class DefaultNotificationBuild implements NotificationBuild {
    @Override
    public int getNotificationIcon() {
        return android.R.drawable.stat_sys_download;
    }

    @Override
    public String getDownloadStartHint() {
        return "开始下载";
    }

    @Override
    public String getDownloadProgressHint(int percent) {
        return "正在下载 " + percent + "%";
    }

    @Override
    public String getDownloadSuccessHint() {
        return "下载完成";
    }

    @Override
    public String getDownloadFailHint() {
        return "下载失败";
    }
}
