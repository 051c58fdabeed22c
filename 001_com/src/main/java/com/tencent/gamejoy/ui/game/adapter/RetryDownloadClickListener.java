/*
 * Restarts a download from the new URL in a SoftUpdateInfo when a row's retry control is tapped.
 * It rewrites the row holder and the ApkDownloadInfo it was built with, then passes the record to
 * startDownload.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;

class RetryDownloadClickListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;

    final DownloadManageAdapter.LoadingViewHolder holder;

    final SoftUpdateInfo softUpdateInfo;

    final ApkDownloadInfo downloadInfo;

    RetryDownloadClickListener(DownloadManageAdapter root,
            DownloadManageAdapter.LoadingViewHolder holderInner,
            SoftUpdateInfo info, ApkDownloadInfo downInfo) {
        adapter = root;
        holder = holderInner;
        softUpdateInfo = info;
        downloadInfo = downInfo;
    }

    @Override
    public void onClick(View v) {
        // holder.url and downloadInfo.packageName both receive the new URL, so the holder and the
        // record carry the same key.
        holder.url = softUpdateInfo.mNewSoftUrl;

        holder.actionButton.setText(R.string.button_retry);
        // Retry count, interrupt flag, error code and downloaded size are cleared before
        // startDownload, so none of the earlier attempt's values remain in the record.
        downloadInfo.retryCount = 0;
        downloadInfo.packageName = softUpdateInfo.mNewSoftUrl;
        downloadInfo.interrupted = false;
        downloadInfo.errorCode = 0;
        downloadInfo.downloadedSize = 0L;
        UIToolsAssitant.getInstance().startDownload(adapter.activity, downloadInfo);

    }
}
