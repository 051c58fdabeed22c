/*
 * Handles a dialog's confirm button. It reports two statistics events, posts a message to the
 * activity's messageHandler, and then dismisses the dialog.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ConfirmClickListener implements View.OnClickListener {
    final boolean forceUpdate;
    final GameJoy gameJoy;
    final AlertDialogCustom dialog;

    ConfirmClickListener(GameJoy gameJoy, boolean z, AlertDialogCustom alertDialogCustom) {
        this.gameJoy = gameJoy;
        this.forceUpdate = z;
        this.dialog = alertDialogCustom;
    }

    @Override
    public void onClick(View view) {
        MainLogicCtrl.statics.reportEventWithValue(1047, 1);
        MainLogicCtrl.statics.reportActivityEventFull(this.gameJoy, 1, "", "1201", new String[0]);
        // A forced update always posts message 6. Otherwise the message code is
        // GameJoy.updateDialogType, so the value stored there picks which handler branch runs.
        if (this.forceUpdate) {
            this.gameJoy.messageHandler.sendEmptyMessage(6);
        } else {
            this.gameJoy.messageHandler.sendEmptyMessage(this.gameJoy.updateDialogType);
        }
        this.dialog.dismiss();
    }
}
