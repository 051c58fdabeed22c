/*
 * Click listener whose only effect on click is to dismiss the custom alert dialog it was built
 * with, alongside which the preview activity is also stored.
 */
package com.tencent.gamejoy.ui.game.screenshot;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class PreviewDismissListener
  implements View.OnClickListener
{
  final PreviewScreenshotActivity activity;
  final AlertDialogCustom dialog;

  PreviewDismissListener(PreviewScreenshotActivity paramPreviewScreenshotActivity, AlertDialogCustom paramAlertDialogCustom)
  {
    this.activity = paramPreviewScreenshotActivity;
    this.dialog = paramAlertDialogCustom;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
