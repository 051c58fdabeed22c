/*
 * Consumes every group-header click in the game manager's expandable list by returning true, so
 * tapping never expands or collapses a group.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;
import android.widget.ExpandableListView;

class GameManagerGroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  final GameManagerActivity activity;

  GameManagerGroupClickListener(GameManagerActivity paramGameManagerActivity)
  {
    this.activity = paramGameManagerActivity;
  }

  @Override
  public boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong)
  {
    return true;
  }
}
