/*
 * Cancel-button handler for the cancel-download dialog: it only closes the dialog and reports
 * statistics, and leaves the download as it was.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelDismissClickListener implements View.OnClickListener {
    final DownloadMenuSelectListener parentListener;

    final AlertDialogCustom dialog;

    CancelDismissClickListener(DownloadMenuSelectListener parent,
            AlertDialogCustom d) {
        parentListener = parent;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // No deleteLoadingItem call follows, unlike the confirm handler, so the item stays in the
        // adapter.
        dialog.dismiss();

        MainLogicCtrl.statics.reportActivityEventFull(
                parentListener.adapter.activity, 0,
                parentListener.downloadInfo.apkMd5, "1219", "04");
        MainLogicCtrl.statics.reportEventWithValue(2109, 1);
    }
}
