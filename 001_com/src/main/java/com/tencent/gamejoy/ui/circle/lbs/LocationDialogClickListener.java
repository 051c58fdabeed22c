/*
 * LocationPermissionTask passes this listener for both the OK and the cancel button. Either tap
 * dismisses the dialog, then starts locating through the task's activity.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class LocationDialogClickListener
  implements View.OnClickListener
{
  final LocationPermissionTask task;
  final AlertDialogCustom dialog;

  LocationDialogClickListener(LocationPermissionTask paramLocationPermissionTask, AlertDialogCustom paramAlertDialogCustom)
  {
    this.task = paramLocationPermissionTask;
    this.dialog = paramAlertDialogCustom;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    this.task.activity.startLocating();
  }
}
