/*
 * Handles the cancel button of the single-file delete dialog. It reports a counter 2112 with value
 * 1, then an activity event carrying the item's apkMd5 with codes "1219" and "06", and then
 * dismisses the dialog. No file or list is changed.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DeleteFileCancelListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;
    final ApkDownloadInfo info;
    final AlertDialogCustom dialog;

    DeleteFileCancelListener(DownloadManageAdapter adapter, ApkDownloadInfo info, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainLogicCtrl.statics.reportEventWithValue(2112, 1);
        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, info.apkMd5, "1219",
                new String[] { "06" });
        dialog.dismiss();
    }
}
