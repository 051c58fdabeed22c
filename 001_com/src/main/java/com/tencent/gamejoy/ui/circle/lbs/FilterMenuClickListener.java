/*
 * Handles taps on the title bar's right layout. It reports the event, then builds a
 * GenderFilterPopup anchored at the tapped view, shows it and attaches a NearbyDismissListener.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class FilterMenuClickListener
  implements View.OnClickListener
{
  final NearbyFriendListActivity activity;

  FilterMenuClickListener(NearbyFriendListActivity paramNearbyFriendListActivity)
  {
    this.activity = paramNearbyFriendListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    MainLogicCtrl.statics.reportActivityEventFull(this.activity, 1, "", "200", new String[] { "05" });
    // GenderFilterPopup is an inner class, so it must be created on the activity instance.
    NearbyFriendListActivity.GenderFilterPopup localGenderFilterPopup = this.activity.new GenderFilterPopup(paramView);
    localGenderFilterPopup.showLikePopDownMenu();
    localGenderFilterPopup.setOnDismissListener(new NearbyDismissListener(this));
  }
}
