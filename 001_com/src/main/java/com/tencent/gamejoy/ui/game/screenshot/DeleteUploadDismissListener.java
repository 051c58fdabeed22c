/*
 * Click listener for a dialog button: a click only dismisses the custom alert dialog passed to its
 * constructor and does nothing else with the stored activity.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DeleteUploadDismissListener
  implements View.OnClickListener
{
  final DeleteUploadListAcitivty activity;
  final AlertDialogCustom dialog;

  DeleteUploadDismissListener(DeleteUploadListAcitivty paramDeleteUploadListAcitivty, AlertDialogCustom paramAlertDialogCustom)
  {
    this.activity = paramDeleteUploadListAcitivty;
    this.dialog = paramAlertDialogCustom;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
