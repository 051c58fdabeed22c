/*
 * Exit button of an update dialog. It pauses the update task with argument 1, dismisses the dialog
 * and finishes the update activity. It then finishes the parent activity, if one is recorded.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class ClientUpdateExitListener implements View.OnClickListener {
    ClientUpdateExitListener(ClientUpdateActivity activity, AlertDialogCustom dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainLogicCtrl.download.pauseDownload(activity.updateTask, 1);
        dialog.dismiss();
        activity.finish();
        // The isFinishing check skips a parent that is already closing.
        if (ClientUpdateActivity.parentActivity != null && !ClientUpdateActivity.parentActivity.isFinishing()) {
            ClientUpdateActivity.parentActivity.finish();
        }
    }
    
    private final ClientUpdateActivity activity;
    
    private final AlertDialogCustom dialog;
}
