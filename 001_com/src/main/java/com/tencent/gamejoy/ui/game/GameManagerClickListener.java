/*
 * On any click, asks GameJoy to move the game manager activity to page 2 and records statistics
 * event 2116 with value 1.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;

class GameManagerClickListener
  implements View.OnClickListener
{
  final GameManagerActivity activity;

  GameManagerClickListener(GameManagerActivity paramGameManagerActivity)
  {
    this.activity = paramGameManagerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    GameJoy.requestPageChange(this.activity, 2);
    MainLogicCtrl.statics.reportEventWithValue(2116, 1);
  }
}
