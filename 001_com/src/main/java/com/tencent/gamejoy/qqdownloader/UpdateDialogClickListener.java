/*
 * On click, dismisses its dialog. Only when type is 8 does it start downloading the activity's
 * downloadInfo and pass the same object to ClientUpdateNotifier.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.update.ClientUpdateNotifier;

class UpdateDialogClickListener implements View.OnClickListener {
    final GameJoy gameJoy;
    final AlertDialogCustom dialog;
    final int type;

    UpdateDialogClickListener(GameJoy gameJoy, AlertDialogCustom alertDialogCustom, int i) {
        this.gameJoy = gameJoy;
        this.dialog = alertDialogCustom;
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The dismiss has already run, so any type other than 8 just closes the dialog.
        if (this.type == 8) {
            MainLogicCtrl.download.startDownload(this.gameJoy.downloadInfo);
            ClientUpdateNotifier.getInstance().updateDownload(this.gameJoy.downloadInfo);
        }
    }
}
