/*
 * Handles the cancel button of a clear dialog. It closes the dialog first, then reports the cancel
 * as an activity event with codes "1219" and "03" against the adapter's activity.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelClearDialogListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;
    final AlertDialogCustom dialog;

    CancelClearDialogListener(DownloadManageAdapter adapter, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, "", "1219",
                new String[] { "03" });
    }
}
