/*
 * After each edit, updates the dialog's remaining-character label, its color, and whether sending
 * is allowed.
 */
package com.tencent.gamejoy.ui.game;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;

class GameTalkCommentTextWatcher
  implements TextWatcher
{
  final GameTalkCommentDialog dialog;

  GameTalkCommentTextWatcher(GameTalkCommentDialog paramGameTalkCommentDialog)
  {
    this.dialog = paramGameTalkCommentDialog;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    // Remaining characters out of a limit of 140
    int i = 140 - paramEditable.length();
    this.dialog.wordCount.setText(i + "字");
    // The label turns red once the count goes negative, so 150 characters show -10 in red.
    int j = DLApp.getAppContext().getResources().getColor(i >= 0 ? R.color.grayb2 : R.color.game_talk_comment_red);
    this.dialog.wordCount.setTextColor(j);
    boolean bool = StringUtils.isNotEmpty(paramEditable.toString());
    // Sending is allowed with non-empty text or any chosen vote, so a vote alone can be sent,
    // while empty text with voteType -1 cannot.
    this.dialog.sendButton.setEnabled(bool || this.dialog.voteType != -1);
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
