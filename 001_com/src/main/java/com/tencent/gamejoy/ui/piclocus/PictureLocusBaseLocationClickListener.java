/*
 * Dialog button handler that dismisses the dialog and then asks the LBS manager singleton to start
 * getting the location, passing the activity as the Context.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.business.lbs.LbsSOSOMgr;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PictureLocusBaseLocationClickListener implements android.view.View.OnClickListener {

   final PictureLocusBaseActivity activity;
   final AlertDialogCustom dialog;

   PictureLocusBaseLocationClickListener(PictureLocusBaseActivity activity, AlertDialogCustom dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
      LbsSOSOMgr.getInstance().startGetLocation((Context) this.activity);
   }

}
