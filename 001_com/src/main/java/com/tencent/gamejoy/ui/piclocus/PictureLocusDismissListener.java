/*
 * Click handler, despite its name: it only dismisses the given dialog on the picture-locus screen
 * and leaves the activity's state unchanged.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PictureLocusDismissListener implements View.OnClickListener {

    final PictureLocusActivity activity;
    final AlertDialogCustom dialog;

    PictureLocusDismissListener(PictureLocusActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
