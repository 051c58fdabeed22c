/*
 * Handles confirmation of clearing all finished downloads. It reports the click, posts a
 * ClearDownloadsTask through DLApp to do the deleting, and closes the dialog without waiting for
 * that task.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ClearAllConfirmListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;
    final AlertDialogCustom dialog;

    ClearAllConfirmListener(DownloadManageAdapter adapter, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If neither list has been loaded there is nothing to clear, so the click returns early
        // and the dialog stays open.
        if (adapter.loadedList == null && adapter.loadingList == null) {
            return;
        }

        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, "", "1223",
                new String[] { "05" });

        DLApp.post(new ClearDownloadsTask(this));

        dialog.dismiss();
    }
}
