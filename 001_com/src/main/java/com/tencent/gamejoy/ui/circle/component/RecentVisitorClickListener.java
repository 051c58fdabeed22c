/*
 * Opens the person center for the id stored as a Long tag on the tapped view. A tag of any other
 * type fails the cast.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.View;

import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class RecentVisitorClickListener
  implements View.OnClickListener
{
  final RecentVisitorPanel panel;

  RecentVisitorClickListener(RecentVisitorPanel paramRecentVisitorPanel)
  {
    this.panel = paramRecentVisitorPanel;
  }

  @Override
  public void onClick(View paramView)
  {
    PersonCenterActivity.start(this.panel.getContext2(), ((Long)paramView.getTag()).longValue());
  }
}
