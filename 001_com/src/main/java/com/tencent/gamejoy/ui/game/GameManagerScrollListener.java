/*
 * Enables the game manager adapter only while the list is idle: scroll state 0 (SCROLL_STATE_IDLE)
 * sets isEnabled true, and any other scroll state sets it false. Nothing happens while no adapter
 * exists.
 */
package com.tencent.gamejoy.ui.game;

import android.widget.AbsListView;

class GameManagerScrollListener
  implements AbsListView.OnScrollListener
{
  final GameManagerActivity activity;

  GameManagerScrollListener(GameManagerActivity paramGameManagerActivity)
  {
    this.activity = paramGameManagerActivity;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if (this.activity.adapter != null)
      this.activity.adapter.isEnabled = paramInt == 0;
  }
}
