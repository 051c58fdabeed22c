/*
 * Calls the dialog's submit on every click of the view this listener is attached to.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

class GameTalkCommentSubmitClickListener
  implements View.OnClickListener
{
  final GameTalkCommentDialog dialog;

  GameTalkCommentSubmitClickListener(GameTalkCommentDialog paramGameTalkCommentDialog)
  {
    this.dialog = paramGameTalkCommentDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.submit();
  }
}
