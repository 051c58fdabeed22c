/*
 * Handles confirmation of removing every in-progress download. The dialog is dismissed and the
 * event is reported with codes "1223" and "03" before the adapter's deleteAllLoading does the
 * removal.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ClearDownloadsConfirmListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;
    final AlertDialogCustom dialog;

    ClearDownloadsConfirmListener(DownloadManageAdapter adapter, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, "", "1223",
                new String[] { "03" });
        adapter.deleteAllLoading();
    }
}
