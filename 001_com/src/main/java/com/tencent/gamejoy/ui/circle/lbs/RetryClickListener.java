/*
 * Retries when the error view is tapped, but only in interface mode 2. It resets the error view,
 * shows the finding dialog and requests the page again.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import android.view.View;

import com.tencent.gamejoy.R;

class RetryClickListener
  implements View.OnClickListener
{
  final NearbyFriendListActivity activity;

  RetryClickListener(NearbyFriendListActivity paramNearbyFriendListActivity)
  {
    this.activity = paramNearbyFriendListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.activity.errorView.getInterfaceMode() == 2)
    {
      this.activity.errorView.reset();
      this.activity.showLoading(this.activity.getResources().getString(R.string.nearby_player_finding));
      this.activity.requestNearbyPage();
    }
  }
}
