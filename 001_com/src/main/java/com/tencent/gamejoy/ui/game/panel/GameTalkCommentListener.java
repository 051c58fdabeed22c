/*
 * Click handler for a GameTalkPanel's comment control. It shows a toast once a comment was sent,
 * and otherwise builds, fills and shows a vote comment dialog only while the panel has none, then
 * reports an event.
 */
package com.tencent.gamejoy.ui.game.panel;

import android.view.View;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.game.GameTalkCommentDialog;

class GameTalkCommentListener
  implements View.OnClickListener
{
  final GameTalkPanel panel;

  GameTalkCommentListener(GameTalkPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void onClick(View view)
  {
    if (this.panel.commentSent) {
      UITools.showToast("已经评论过啦~");
    } else if (this.panel.commentDialog == null) {
      // The dialog is kept on the panel, so later clicks do nothing while it stays non-null. The
      // panel becomes the dialog's listener only after show().
      this.panel.commentDialog = new GameTalkCommentDialog(this.panel.context);
      this.panel.commentDialog.setVoteData(this.panel.ownerId, this.panel.resultCode, this.panel.likeCount, this.panel.dislikeCount, this.panel.likePercent, this.panel.dislikePercent);
      this.panel.commentDialog.show();
      this.panel.commentDialog.setListener(this.panel);
      MainLogicCtrl.statics.reportEventWithValue(2018, 1);
    }
  }
}
