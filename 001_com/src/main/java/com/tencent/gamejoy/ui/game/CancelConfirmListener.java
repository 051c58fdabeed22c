/*
 * Confirm button of the cancel-upload dialog: it cancels the task held by the parent click
 * listener, closes the dialog, and then tells the adapter's cancel listener which task was
 * cancelled.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelConfirmListener implements View.OnClickListener {

    final UploadCancelClickListener parent;
    final AlertDialogCustom dialog;

    CancelConfirmListener(UploadCancelClickListener parent, AlertDialogCustom dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.task.cancle();
        dialog.dismiss();

        // The adapter's listener is optional and is null when none was set.
        if (parent.adapter.cancelTaskListener != null)
            parent.adapter.cancelTaskListener.onCancel(parent.task);

    }

}
