/*
 * Cancels the comment dialog: after a comment is committed the click is ignored, otherwise the
 * dialog closes and its listener gets onDismiss with false.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

class GameTalkCommentCancelClickListener
  implements View.OnClickListener
{
  final GameTalkCommentDialog dialog;

  GameTalkCommentCancelClickListener(GameTalkCommentDialog paramGameTalkCommentDialog)
  {
    this.dialog = paramGameTalkCommentDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!this.dialog.committed)
    {
      this.dialog.dismiss();
      if (this.dialog.listener != null)
        this.dialog.listener.onDismiss(this.dialog, false);
    }
  }
}
