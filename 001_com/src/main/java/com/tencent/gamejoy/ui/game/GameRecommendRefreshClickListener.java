/*
 * Retries the recommend request for the page stored in pageIndex with the same size and arguments
 * as a load-more, and returns the error view to its test-network state.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class GameRecommendRefreshClickListener
  implements View.OnClickListener
{
  final GameRecommendActivity activity;

  GameRecommendRefreshClickListener(GameRecommendActivity paramGameRecommendActivity)
  {
    this.activity = paramGameRecommendActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    MainLogicCtrl.protocolSend.requestGamePageList(this.activity.handler, this.activity.pageIndex, 20, 1, false);
    this.activity.errorView.showTestNetworkState();
  }
}
