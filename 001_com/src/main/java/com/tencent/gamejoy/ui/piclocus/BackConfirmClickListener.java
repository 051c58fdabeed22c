/*
 * Confirm handler for the picture viewer's leave dialog: it dismisses the dialog, then runs the
 * activity's back-press handling, and then reports statistic event 2182 with value 1.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class BackConfirmClickListener implements View.OnClickListener {

    final ShowLocusPicActivity activity;
    final AlertDialogCustom dialog;

    BackConfirmClickListener(ShowLocusPicActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before back handling runs, so it is not left showing over
        // whatever the back press leads to.
        dialog.dismiss();
        activity.onBackPressed();
        // 统计事件
        MainLogicCtrl.statics.reportEventWithValue(2182, 1);
    }
}
