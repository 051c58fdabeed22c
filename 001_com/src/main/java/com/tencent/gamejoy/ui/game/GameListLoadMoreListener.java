/*
 * Connects the pull-to-refresh list's load-more request to the category game list activity, which
 * fetches the next games.
 */
package com.tencent.gamejoy.ui.game;

import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

class GameListLoadMoreListener
  implements QQGamePullToRefreshListView.OnLoadMoreListener
{
  final GameListInCategoryActivity activity;

  GameListLoadMoreListener(GameListInCategoryActivity paramGameListInCategoryActivity)
  {
    this.activity = paramGameListInCategoryActivity;
  }

  @Override
  public void onLoadMoreFinished(QQGamePullToRefreshListView paramQQGamePullToRefreshListView)
  {
  }

  @Override
  public boolean onLoadMoreRequested(QQGamePullToRefreshListView paramQQGamePullToRefreshListView, QQGamePullToRefreshListView.EventSource paramEventSource)
  {
    // Always returns true after starting the load; completion needs no handling since
    // onLoadMoreFinished is empty.
    this.activity.loadGames();
    return true;
  }
}
