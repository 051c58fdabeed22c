/*
 * Handles scroll and load-more events for the sub-list screen and acts only on the list with id
 * listview_game_sub_list; events from any other list return early.
 */
package com.tencent.gamejoy.ui.game;

import android.widget.AbsListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;

class GameSubListMoreDataListener
  implements MoreListItem.IMoreDataListener
{
  final GameSubListActivity activity;

  GameSubListMoreDataListener(GameSubListActivity paramGameSubListActivity)
  {
    this.activity = paramGameSubListActivity;
  }

  @Override
  public void onScrollStateChange(AbsListView paramAbsListView, int paramInt)
  {
    switch (paramAbsListView.getId())
    {
    default:
      return;
    case R.id.listview_game_sub_list:
    }
    // The adapter is enabled only at scroll state 0, the idle state.
    this.activity.adapter.enabled = paramInt == 0;
  }

  @Override
  public void onLoadMoreData(AbsListView paramAbsListView, int paramInt)
  {
    switch (paramAbsListView.getId())
    {
    default:
      return;
    case R.id.listview_game_sub_list:
    }
    // Unlike the recommend screen, the request carries the activity's cmdId, still with 20 games
    // per page.
    MainLogicCtrl.protocolSend.requestGamePageList(this.activity.handler, paramInt, 20, this.activity.cmdId, false);
  }
}
