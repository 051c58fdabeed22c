/*
 * Dismiss button of the cancel-upload dialog, which UploadCancelClickListener builds together with
 * CancelConfirmListener; it only closes the dialog and leaves the upload task as it was.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelDismissListener implements View.OnClickListener {

    final UploadCancelClickListener parent;
    final AlertDialogCustom dialog;

    CancelDismissListener(UploadCancelClickListener parent, AlertDialogCustom dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }

}
