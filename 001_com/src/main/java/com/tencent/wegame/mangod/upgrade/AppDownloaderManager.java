/*
 * Downloads an APK from a given URL into a fixed file in the system download directory and hands
 * it to the installer. When the held context is an activity, a download request first asks for a
 * runtime permission. It then starts the task and shows a non-cancelable progress dialog whose
 * negative button cancels it. A downloading flag drops overlapping requests until the current one
 * finishes.
 */
package com.tencent.wegame.mangod.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.downloadservice.DefaultNotificationBuild;
import com.tencent.wegame.common.downloadservice.DownloadService;
import com.tencent.wegame.common.downloadservice.DownloadTask;
import com.tencent.wegame.common.downloadservice.SimpleDownloadCallback;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.utils.ApkUtils;
import com.tencent.wegame.framework.app.permission.PermissionUtils;

import java.io.File;

public class AppDownloaderManager {

    /**
     * Every download writes to this same path, replacing any earlier file.
     */
    private static final String apkPath = DirManager.getSystemDownloadDir() + "gamejoy.apk";
    private static AppDownloaderManager instance;

    private CommonDialog dialog;
    private Context context;
    private DownloadService downloadService;
    private boolean downloading;
    private String taskId;

    /**
     * Lazily creates the single instance; the context from the first call is kept for all later
     * calls.
     */
    public static AppDownloaderManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppDownloaderManager(context);
        }

        return instance;
    }

    private AppDownloaderManager(Context context) {
        this.context = context;
    }

    public void download(final String url) {
        // Only an activity context goes through the permission request; any other context starts
        // the download directly. If the permission is refused, nothing happens.
        if (context instanceof Activity) {
            PermissionUtils.requestPermission((Activity) context, 8, new PermissionUtils.PermissionGrant() {
                @Override
                public void onPermissionGranted(Activity activity, int requestCode) {
                    startDownload(url);
                }

                @Override
                public void onPermissionRefused(Activity activity, int requestCode) {

                }

                @Override
                public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                    return false;
                }
            });
        } else {
            startDownload(url);
        }
    }

    private void startDownload(String url) {
        // Calls made while a download is running are ignored, so only one task and dialog exist at
        // a time.
        if (!downloading) {
            dialog = DownloaderDialogHelper.showDownloaderDialog(context, "升级", "正在升级到最新版本，请稍后", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The negative button cancels the task by the id captured from progress
                    // callbacks, then clears the flag so a new download can start.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        if (!TextUtils.isEmpty(taskId)) {
                            downloadService.cancelDownload(taskId);
                            downloading = false;
                        }
                    }
                }
            });
            // The flag is set before the task is posted, so a second call made right away is
            // rejected.
            downloading = true;
            // The download service is created once and reused for later downloads.
            if (downloadService == null) {
                downloadService = DownloadService.Factor.get(context, new DefaultNotificationBuild());
            }
            downloadService.postDownload(DownloadTask.Factory.urlDownloadTask(url, new File(apkPath), true), new SimpleDownloadCallback() {
                @Override
                public void onDownloadProgress(DownloadTask task, int progress) {
                    if (dialog != null) {
                        taskId = task.id();
                        DownloaderDialogHelper.updateProgress(dialog, progress);
                    }
                }

                @Override
                public void onDownloadFinish(DownloadTask task, boolean success, boolean cancel) {
                    // Cleared on every finish, whether the download succeeded, failed or was
                    // cancelled. The dialog then closes, and only a successful file is installed.
                    downloading = false;
                    dialog.dismiss();
                    if (success) {
                        ApkUtils.installApk(context, apkPath);
                    }
                }
            });
        }
    }
}
