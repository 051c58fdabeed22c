/*
 * Decides how locating begins. If FlagManager says the location tip is due, it shows an OK/cancel
 * dialog whose buttons both start locating, and it marks the tip shown. Otherwise it starts
 * locating at once.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.someone.FlagManager;

class LocationPermissionTask
  implements Runnable
{
  final NearbyFriendListActivity activity;

  LocationPermissionTask(NearbyFriendListActivity paramNearbyFriendListActivity)
  {
    this.activity = paramNearbyFriendListActivity;
  }

  @Override
  public void run()
  {
    if (FlagManager.needShowLocationTip())
    {
      AlertDialogCustom.Configuration localConfiguration = new AlertDialogCustom.Configuration();
      localConfiguration.message = this.activity.getString(R.string.location_message);
      localConfiguration.okButtonResIds[0] = R.string.str_ok;
      localConfiguration.cancelButtonResIds[0] = R.string.str_cancel;
      AlertDialogCustom localAlertDialogCustom = new AlertDialogCustom(this.activity, R.style.dialog, localConfiguration);
      LocationDialogClickListener localLocationDialogClickListener = new LocationDialogClickListener(this, localAlertDialogCustom);
      localAlertDialogCustom.showDoubleButton(localLocationDialogClickListener, localLocationDialogClickListener);
      localAlertDialogCustom.show();
      // The tip is marked as soon as the dialog opens, before any button is tapped.
      FlagManager.markLocationTipShown();
      // Returning here leaves locating to the dialog's buttons.
      return;
    }
    this.activity.startLocating();
  }
}
