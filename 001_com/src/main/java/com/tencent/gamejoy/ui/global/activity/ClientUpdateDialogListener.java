/*
 * Handles the confirming button of an update dialog. The dialog is always dismissed first, and
 * then the stored show type decides what follows: either the update download restarts, or the
 * update screen closes together with the screen recorded as its parent.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ClientUpdateDialogListener implements View.OnClickListener {

    ClientUpdateDialogListener(ClientUpdateActivity activity, AlertDialogCustom dialog, int dialogShowType) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.buttonType = dialogShowType;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        // Show type 8 restarts the download of the activity's update task. Every other value
        // closes the screens.
        if (buttonType == 8) {
            MainLogicCtrl.download.startDownload(activity.updateTask);
        } else {
            activity.finish();
            if (ClientUpdateActivity.parentActivity != null && !ClientUpdateActivity.parentActivity.isFinishing()) {
                ClientUpdateActivity.parentActivity.finish();
            }
        }

    }

    private final ClientUpdateActivity activity;
    
    private final AlertDialogCustom dialog;
    
    private final int buttonType;
}
