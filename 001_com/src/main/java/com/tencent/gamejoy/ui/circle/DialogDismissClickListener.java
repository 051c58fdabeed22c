/*
 * Click handler for an AlertDialogCustom shown over an EditUserInfoActivity. It always dismisses
 * the dialog, and it finishes the activity only if finishOnClick was true at construction.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class DialogDismissClickListener
  implements View.OnClickListener
{
  final EditUserInfoActivity activity;
  final AlertDialogCustom dialog;
  final boolean finishOnClick;

  DialogDismissClickListener(EditUserInfoActivity paramEditUserInfoActivity, AlertDialogCustom paramAlertDialogCustom, boolean paramBoolean)
  {
    this.activity = paramEditUserInfoActivity;
    this.dialog = paramAlertDialogCustom;
    this.finishOnClick = paramBoolean;
  }

  @Override
  public void onClick(View paramView)
  {
    // The dialog is dismissed first, so it is closed before the activity finishes.
    this.dialog.dismiss();
    if (this.finishOnClick)
      this.activity.finish();
  }
}
