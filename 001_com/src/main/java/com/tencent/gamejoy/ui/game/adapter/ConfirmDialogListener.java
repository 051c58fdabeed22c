package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * OK of showConfirmDialog: the download (or the downloaded package) is removed with its file.
 */
class ConfirmDialogListener implements View.OnClickListener {
    final UpdatableAdapter adapter;
    final ApkDownloadInfo apkInfo;
    final AlertDialogCustom dialog;

    ConfirmDialogListener(UpdatableAdapter adapter, ApkDownloadInfo apkInfo, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.apkInfo = apkInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MainLogicCtrl.download.cancelDownload(apkInfo, true);
        adapter.notifyDataSetChanged();
    }
}
