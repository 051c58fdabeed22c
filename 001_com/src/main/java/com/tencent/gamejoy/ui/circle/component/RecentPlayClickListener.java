/*
 * Handles taps on a recent-play item. It reads the RecentPlayGameInfo from the view's tag, opens
 * QQGameDetailActivity for that game id, then reports event 1026 with value 1.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

class RecentPlayClickListener
  implements View.OnClickListener
{
  final RecentPlayPanel panel;

  RecentPlayClickListener(RecentPlayPanel paramRecentPlayPanel)
  {
    this.panel = paramRecentPlayPanel;
  }

  @Override
  public void onClick(View paramView)
  {
    RecentPlayGameInfo localRecentPlayGameInfo = (RecentPlayGameInfo)paramView.getTag();
    QQGameDetailActivity.start(this.panel.getContext2(), localRecentPlayGameInfo.getGameId());
    MainLogicCtrl.statics.reportEventWithValue(1026, 1);
  }
}
