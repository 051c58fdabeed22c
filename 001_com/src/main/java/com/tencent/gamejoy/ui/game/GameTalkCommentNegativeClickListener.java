/*
 * Selects the dislike vote: voteType becomes 1, the dislike count shows one extra and is locked,
 * the like button is reset and unlocked, sending is enabled, and the bar weights are recomputed.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class GameTalkCommentNegativeClickListener
  implements View.OnClickListener
{
  final GameTalkCommentDialog dialog;

  GameTalkCommentNegativeClickListener(GameTalkCommentDialog paramGameTalkCommentDialog)
  {
    this.dialog = paramGameTalkCommentDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.voteType = 1;
    this.dialog.likeCount.setText(Integer.valueOf(this.dialog.likeNum).toString());
    this.dialog.likeCount.setChecked(false);
    this.dialog.likeCount.setClickable(true);
    this.dialog.dislikeCount.setText(Integer.valueOf(1 + this.dialog.dislikeNum).toString());
    this.dialog.dislikeCount.setChecked(true);
    this.dialog.dislikeCount.setClickable(false);
    this.dialog.sendButton.setEnabled(true);
    // The like share is divided by the total plus one for the new vote: 3 likes and 1 dislike give
    // 3/5 = 0.6 for likes and 0.4 for dislikes.
    float f = (float)this.dialog.likeNum / (1 + (this.dialog.dislikeNum + this.dialog.likeNum));
    this.dialog.setWeights(f, 1.0F - f);
    MainLogicCtrl.statics.reportEventWithValue(2020, 1);
  }
}
