/*
 * Dialog button handler that always dismisses the dialog and also finishes the activity when built
 * with finishOnClose set. One class therefore serves both plain close buttons and close-and-leave
 * buttons.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PictureLocusBaseFinishClickListener implements View.OnClickListener {

    final PictureLocusBaseActivity activity;
    final boolean finishOnClose;
    final AlertDialogCustom dialog;

    PictureLocusBaseFinishClickListener(PictureLocusBaseActivity activity, AlertDialogCustom dialog, boolean finishOnClose) {
        this.activity = activity;
        this.dialog = dialog;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.finishOnClose) {
            this.activity.finish();
        }
    }

}
