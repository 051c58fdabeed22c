/*
 * Applies download progress and state messages to the download-management adapter on the handler's
 * thread. It ignores them once the adapter's activity is null, finishing or destroyed.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

class DownloadProgressHandler extends Handler {
    final DownloadManageAdapter adapter;

    DownloadProgressHandler(DownloadManageAdapter root) {
        adapter = root;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (adapter.activity == null || adapter.activity.isFinishing()
                || adapter.activity.destroyed) {
            return;
        }

        // msg.obj is read as the ApkDownloadInfo for every code, while arg1 and arg2 matter only
        // to 1100, which passes them to updateProgress.
        ApkDownloadInfo downloadInfo = (ApkDownloadInfo) msg.obj;
        int arg1 = msg.arg1;
        int arg2 = msg.arg2;
        switch (msg.what) {
            case 1100:
                adapter.updateProgress(downloadInfo, arg1, arg2);
                break;
            case 1101:
                adapter.onDownloadStateChange(downloadInfo);

                adapter.notifyDataSetChanged();
                break;
            case 1102:
                adapter.onDownloadStateChange(downloadInfo);

                // Code 1102 refreshes the row state first and then starts the download again for
                // that record.
                UIToolsAssitant.getInstance().startDownload(adapter.activity,
                        downloadInfo);
                break;
        }
    }
}
