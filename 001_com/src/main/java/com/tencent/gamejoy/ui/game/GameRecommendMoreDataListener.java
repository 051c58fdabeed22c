/*
 * Drives paging for the recommend screen: each load-more asks for page paramInt with 20 games, and
 * the page number is kept so the handler can tell first-page failures from later ones.
 */
package com.tencent.gamejoy.ui.game;

import android.widget.AbsListView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;

class GameRecommendMoreDataListener
  implements MoreListItem.IMoreDataListener
{
  final GameRecommendActivity activity;

  GameRecommendMoreDataListener(GameRecommendActivity paramGameRecommendActivity)
  {
    this.activity = paramGameRecommendActivity;
  }

  @Override
  public void onScrollStateChange(AbsListView paramAbsListView, int paramInt)
  {
    this.activity.adapter.enabled = paramInt == 0;
  }

  @Override
  public void onLoadMoreData(AbsListView paramAbsListView, int paramInt)
  {
    MainLogicCtrl.protocolSend.requestGamePageList(this.activity.handler, paramInt, 20, 1, false);
    // Only page 1 puts the error view into its showTestNetworkState mode.
    if (paramInt == 1)
      this.activity.errorView.showTestNetworkState();
    this.activity.pageIndex = paramInt;
  }
}
