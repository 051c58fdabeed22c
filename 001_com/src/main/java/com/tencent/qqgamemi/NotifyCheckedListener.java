/*
 * Reacts to the dialog's checkbox by storing the checked state on the shared builder, which the
 * click listener reads later, and on MIUI V6 disables confirm while the box is checked.
 */
package com.tencent.qqgamemi;

import android.widget.CompoundButton;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

 class NotifyCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final MiuiNotifyDialog.Builder dialogBuilder;

  NotifyCheckedListener(MiuiNotifyDialog.Builder builder)
  {
    this.dialogBuilder = builder;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked)
  {
    DLog.debug("MiuiNotifyDialog", "onCheckedChanged:" + checked);
    if (MIUINotifyHelper.miuiV6)
      this.dialogBuilder.setConfirmEnabled(true ^ checked);
    this.dialogBuilder.checked = checked;
    // Only checking the box reports an event; unchecking reports nothing.
    if (checked)
      if (MIUINotifyHelper.miuiV6)
      {
        MainLogicCtrl.statics.reportEventWithValue(1607, 1);
        MainLogicCtrl.statics.reportEventFull("1607", "1607", 1, "", "1607", "200");
      }
      else
      {
        MainLogicCtrl.statics.reportEventWithValue(1603, 1);
        MainLogicCtrl.statics.reportEventFull("1603", "1603", 1, "", "1603", "200");
      }
  }
}
