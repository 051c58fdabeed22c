/*
 * Click handler that only dismisses its dialog; any further effect comes from a dismiss listener
 * set on the dialog, not from this class.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PictureLocusBaseDismissClickListener implements android.view.View.OnClickListener {

   final PictureLocusBaseActivity activity;
   final AlertDialogCustom dialog;

   PictureLocusBaseDismissClickListener(PictureLocusBaseActivity activity, AlertDialogCustom dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
   }

}
