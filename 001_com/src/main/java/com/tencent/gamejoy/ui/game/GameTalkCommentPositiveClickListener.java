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
    // voteType 0 marks support. The displayed support count adds the user's vote without changing
    // supportCount.
    this.dialog.voteType = 0;
    this.dialog.supportButton.setText(Integer.valueOf(1 + this.dialog.supportCount).toString());
    this.dialog.supportButton.setChecked(true);
    this.dialog.supportButton.setClickable(false);
    this.dialog.opposeButton.setText(Integer.valueOf(this.dialog.opposeCount).toString());
    this.dialog.opposeButton.setChecked(false);
    this.dialog.opposeButton.setClickable(true);
    this.dialog.submitButton.setEnabled(true);
    // The support share includes this vote. For example, 3 support and 1 oppose give 4 / 5 = 0.8
    // against 0.2.
    float f = (float)(1 + this.dialog.supportCount) / (1 + (this.dialog.opposeCount + this.dialog.supportCount));
    this.dialog.setWeights(f, 1.0F - f);
    MainLogicCtrl.statics.reportEventWithValue(2019, 1);
  }
}
