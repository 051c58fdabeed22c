/*
 * Handler bound to the game manager activity; it overrides nothing, so its messages get default
 * Handler handling.
 */
package com.tencent.gamejoy.ui.game;

import android.os.Handler;

class GameManagerEmptyHandler extends Handler
{
  final GameManagerActivity activity;

  GameManagerEmptyHandler(GameManagerActivity paramGameManagerActivity)
  {
    this.activity = paramGameManagerActivity;
  }
}
