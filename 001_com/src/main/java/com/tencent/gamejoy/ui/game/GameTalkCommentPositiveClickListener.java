/*
 * Selects the like vote: voteType becomes 0, the like count shows one extra and is locked, the
 * dislike button is reset and unlocked, sending is enabled, and the bar weights are recomputed.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class GameTalkCommentPositiveClickListener
  implements View.OnClickListener
{
  final GameTalkCommentDialog dialog;

  GameTalkCommentPositiveClickListener(GameTalkCommentDialog paramGameTalkCommentDialog)
  {
    this.dialog = paramGameTalkCommentDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.voteType = 0;
    this.dialog.likeCount.setText(Integer.valueOf(1 + this.dialog.likeNum).toString());
    this.dialog.likeCount.setChecked(true);
    this.dialog.likeCount.setClickable(false);
    this.dialog.dislikeCount.setText(Integer.valueOf(this.dialog.dislikeNum).toString());
    this.dialog.dislikeCount.setChecked(false);
    this.dialog.dislikeCount.setClickable(true);
    this.dialog.sendButton.setEnabled(true);
    // With 3 likes and 1 dislike, likes get 4/5 = 0.8 and dislikes 0.2; with no votes yet the
    // result is 1/1, so the denominator is never zero.
    float f = (float)(1 + this.dialog.likeNum) / (1 + (this.dialog.dislikeNum + this.dialog.likeNum));
    this.dialog.setWeights(f, 1.0F - f);
    MainLogicCtrl.statics.reportEventWithValue(2019, 1);
  }
}
