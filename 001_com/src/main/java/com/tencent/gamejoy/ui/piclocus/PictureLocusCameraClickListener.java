/*
 * Dialog button handler that closes the dialog, opens the image chooser for the activity with
 * argument 2, and reports statistic event 2183 with value 1. It differs from
 * PictureLocusUploadClickListener only in that report.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PictureLocusCameraClickListener implements android.view.View.OnClickListener {

   final PictureLocusActivity activity;
   final AlertDialogCustom dialog;

   PictureLocusCameraClickListener(PictureLocusActivity activity, AlertDialogCustom dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
      CustomerImageController.startImageChooser(this.activity, 2);

      // 统计事件
      MainLogicCtrl.statics.reportEventWithValue(2183, 1);
   }
}
