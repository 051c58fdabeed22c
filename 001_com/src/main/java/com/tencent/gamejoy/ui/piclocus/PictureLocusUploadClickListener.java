/*
 * Dialog button handler that closes the dialog and opens the image chooser for the activity with
 * argument 2. It makes the same call as PictureLocusCameraClickListener, but without a statistic
 * report.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PictureLocusUploadClickListener implements View.OnClickListener {

    final PictureLocusActivity activity;
    final AlertDialogCustom dialog;

    PictureLocusUploadClickListener(PictureLocusActivity activity, AlertDialogCustom dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CustomerImageController.startImageChooser(this.activity, 2);
    }
}
