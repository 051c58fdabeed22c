/*
 * Passes child-row clicks in the game manager's expandable list to the activity's adapter, which
 * acts on the clicked view and returns whether the click was handled.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;
import android.widget.ExpandableListView;

class GameManagerChildClickListener
  implements ExpandableListView.OnChildClickListener
{
  final GameManagerActivity activity;

  GameManagerChildClickListener(GameManagerActivity paramGameManagerActivity)
  {
    this.activity = paramGameManagerActivity;
  }

  @Override
  public boolean onChildClick(ExpandableListView paramExpandableListView, View paramView, int paramInt1, int paramInt2, long paramLong)
  {
    return this.activity.adapter.onItemClick(paramView);
  }
}
