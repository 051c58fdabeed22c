/*
 * Maps animation progress t to the absolute value of t minus 1, so 0 gives 1, 0.25 gives 0.75 and
 * 1 gives 0.
 */
package com.tencent.gamejoy.ui.game;

import android.view.animation.Interpolator;

class GameTalkCommentInterpolator
  implements Interpolator
{
  final GameTalkCommentDialog dialog;

  GameTalkCommentInterpolator(GameTalkCommentDialog paramGameTalkCommentDialog)
  {
    this.dialog = paramGameTalkCommentDialog;
  }

  // Runs the animation backwards
  @Override
  public float getInterpolation(float paramFloat)
  {
    return Math.abs(paramFloat - 1.0F);
  }
}
