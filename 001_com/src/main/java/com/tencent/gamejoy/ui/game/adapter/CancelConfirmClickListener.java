/*
 * Confirm-button handler for the cancel-download dialog: it closes the dialog, removes the item
 * from the adapter's loading list and records two statistics events.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelConfirmClickListener implements View.OnClickListener {
    final DownloadMenuSelectListener parentListener;

    final AlertDialogCustom dialog;

    CancelConfirmClickListener(DownloadMenuSelectListener parent,
            AlertDialogCustom d) {
        parentListener = parent;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The adapter and downloadInfo come from the menu listener that built the dialog, so the
        // item deleted is the one the menu was opened on.
        parentListener.adapter
                .deleteLoadingItem(parentListener.downloadInfo);

        MainLogicCtrl.statics.reportActivityEventFull(
                parentListener.adapter.activity, 0,
                parentListener.downloadInfo.apkMd5, "1223", "04");
        MainLogicCtrl.statics.reportEventWithValue(2108, 1);
    }
}
