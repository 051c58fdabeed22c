/*
 * Click handler on a ClansmanListActivity that retries loading. Only when the network error view
 * is in interface mode 2 does it switch that view to its testing state and call reloadData.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

class ClansmanListClickListener
  implements View.OnClickListener
{
  final ClansmanListActivity activity;

  ClansmanListClickListener(ClansmanListActivity paramClansmanListActivity)
  {
    this.activity = paramClansmanListActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (this.activity.networkErrorView.getInterfaceMode() == 2)
    {
      this.activity.networkErrorView.showTestNetworkState();
      this.activity.reloadData();
    }
  }
}
