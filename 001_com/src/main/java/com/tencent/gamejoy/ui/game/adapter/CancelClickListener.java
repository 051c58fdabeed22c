/*
 * Handles a cancel button. It reports the event first, with codes "1219" and "05" against the
 * adapter's activity, and only then dismisses the dialog.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelClickListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;
    final AlertDialogCustom dialog;

    CancelClickListener(DownloadManageAdapter adapter, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, "", "1219",
                new String[] { "05" });
        dialog.dismiss();
    }
}
