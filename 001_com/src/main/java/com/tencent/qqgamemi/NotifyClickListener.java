/*
 * Handles the dialog's two buttons. Each click dismisses the dialog and reports an event whose
 * code depends on the MIUI V6 flag; the non-V6 path also runs the builder's callbacks, with the
 * checkbox state picking which cancel callback runs.
 */
package com.tencent.qqgamemi;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

 class NotifyClickListener
  implements View.OnClickListener
{
  final MiuiNotifyDialog.Builder dialogBuilder;

  NotifyClickListener(MiuiNotifyDialog.Builder builder)
  {
    this.dialogBuilder = builder;
  }

  @Override
  public void onClick(View view)
  {
    // Clicks on any view other than the two buttons do nothing.
    if (view == this.dialogBuilder.cancelButton)
    {
      this.dialogBuilder.dialog.dismiss();
      if (!MIUINotifyHelper.miuiV6)
      {
        MainLogicCtrl.statics.reportEventWithValue(1602, 1);
        MainLogicCtrl.statics.reportEventFull("1602", "1602", 1, "", "1602", "200");
        // On V6 neither cancel callback runs.
        if (!this.dialogBuilder.checked)
          this.dialogBuilder.onCancel();
        else
          this.dialogBuilder.onCancelChecked();
      }
      else
      {
        MainLogicCtrl.statics.reportEventWithValue(1606, 1);
        MainLogicCtrl.statics.reportEventFull("1606", "1606", 1, "", "1606", "200");
      }
    }
    else if (view == this.dialogBuilder.confirmButton)
    {
      if (!MIUINotifyHelper.miuiV6)
      {
        MainLogicCtrl.statics.reportEventWithValue(1601, 1);
        MainLogicCtrl.statics.reportEventFull("1601", "1601", 1, "", "1601", "200");
        this.dialogBuilder.onConfirm();
      }
      else
      {
        // On V6 this flags a settings request instead of calling onConfirm; afterConfirm still
        // runs on both paths.
        MIUINotifyHelper.settingsRequested = true;
        MainLogicCtrl.statics.reportEventWithValue(1605, 1);
        MainLogicCtrl.statics.reportEventFull("1605", "1605", 1, "", "1605", "200");
      }
      this.dialogBuilder.dialog.dismiss();
      this.dialogBuilder.afterConfirm();
    }
  }
}
