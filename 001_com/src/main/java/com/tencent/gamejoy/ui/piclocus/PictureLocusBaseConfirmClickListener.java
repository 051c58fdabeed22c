/*
 * Confirm handler for the location prompt dialog: it marks that location was requested, stores the
 * prompt as accepted only when the checkbox is ticked, and then dismisses the dialog.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;
import android.widget.CheckBox;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PictureLocusBaseConfirmClickListener implements android.view.View.OnClickListener {

   final PictureLocusBaseActivity activity;
   final AlertDialogCustom dialog;

   PictureLocusBaseConfirmClickListener(PictureLocusBaseActivity activity, AlertDialogCustom dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // If PictureLocusBaseDismissListener is attached to this dialog, it reads this flag on
      // dismissal, so the flag has to be set before dismiss() is called.
      this.activity.isLocationRequested = true;

      CheckBox checkbox = (CheckBox) this.dialog.findViewById(R.id.my_locus_lbsalert_choice);
      if (checkbox.isChecked()) {
         this.activity.setLbsPromptAccepted(true);
      }
      this.dialog.dismiss();
   }

}
