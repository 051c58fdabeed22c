/*
 * Click handler for a cancel button on a picture-viewer dialog: it only dismisses the dialog and
 * leaves the activity and its back navigation alone.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class BackCancelClickListener implements View.OnClickListener {

    final ShowLocusPicActivity activity;
    final AlertDialogCustom dialog;

    BackCancelClickListener(ShowLocusPicActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
