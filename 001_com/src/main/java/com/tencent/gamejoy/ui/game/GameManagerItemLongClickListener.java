/*
 * Passes long presses on game manager rows to the adapter's button-click handling for the pressed
 * view; the adapter's boolean tells the list whether the long press was consumed.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;
import android.widget.AdapterView;

class GameManagerItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final GameManagerActivity activity;

  GameManagerItemLongClickListener(GameManagerActivity paramGameManagerActivity)
  {
    this.activity = paramGameManagerActivity;
  }

  @Override
  public boolean onItemLongClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    return this.activity.adapter.onItemButtonClick(paramView);
  }
}
