/*
 * Applies game-page responses to the recommend screen: a non-empty page is appended to the adapter
 * and the more-item footer updated, while codes 900 and 2200 show either the no-network view or
 * the list end. pageIndex, stored when a page is requested, tells whether a failure hit the first
 * page or a later one.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TBodyGamePageListRsp;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.net.QQGame2QQDownloadAdapter;

import java.util.ArrayList;

class GameRecommendHandler extends Handler
{
  final GameRecommendActivity activity;

  GameRecommendHandler(GameRecommendActivity paramGameRecommendActivity)
  {
    this.activity = paramGameRecommendActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if ((this.activity.isFinishing()) || (this.activity.destroyed))
      return;
    switch (paramMessage.what)
    {
    default:
      break;
    case 900:
    case 2200:
      // On page 1 the whole screen shows the no-network state; on later pages the rows already
      // loaded stay and only the footer shows the end.
      if (this.activity.pageIndex == 1)
        this.activity.errorView.showNoNetworkState();
      else
        this.activity.moreItem.showEnd();
      break;
    case 1406:
      ArrayList localArrayList = QQGame2QQDownloadAdapter.getGameList((TBodyGamePageListRsp)paramMessage.obj);
      this.activity.moreItem.onLoadComplete();
      // An empty page shows the empty state only if the adapter holds no rows yet; with rows
      // already present it marks the end instead.
      if ((localArrayList == null) || (localArrayList.size() == 0))
      {
        if ((this.activity.adapter != null) && (this.activity.adapter.getCount() == 0))
          this.activity.moreItem.showEmpty();
        else
          this.activity.moreItem.showEnd();
      }
      else
      {
        this.activity.moreItem.showHasMore();
        this.activity.adapter.addData(localArrayList);
        this.activity.adapter.notifyDataSetChanged();
      }
      this.activity.getGlassTitleBarHelper().update();
      if (this.activity.errorView.getInterfaceMode() != 0)
        this.activity.errorView.reset();
      break;
    }
  }
}
