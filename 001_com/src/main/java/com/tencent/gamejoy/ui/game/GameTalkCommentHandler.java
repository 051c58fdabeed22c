/*
 * Turns the comment request's outcome into a vote-result callback on the dialog's listener. Code
 * 8102 builds a TGameTalkInfo from the current user's profile and the formatted comment text and
 * reports success, while code 8103 reports failure with no talk info. Both add one to the count
 * matching voteType, so with likeNum 4 and voteType 0 the listener gets 5 likes.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TGameTalkInfo;

import android.os.Handler;
import android.os.Message;

import com.tencent.component.utils.StringUtils;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class GameTalkCommentHandler extends Handler
{
  final GameTalkCommentDialog dialog;

  GameTalkCommentHandler(GameTalkCommentDialog paramGameTalkCommentDialog)
  {
    this.dialog = paramGameTalkCommentDialog;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      break;
    case 8102:
      if (this.dialog.listener != null)
      {
        BusinessUserInfo localBusinessUserInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler)null);
        TGameTalkInfo localTGameTalkInfo = new TGameTalkInfo();
        localTGameTalkInfo.authorUin = localBusinessUserInfo.getUin();
        localTGameTalkInfo.authorName = localBusinessUserInfo.getNickName();
        localTGameTalkInfo.authorLevel = localBusinessUserInfo.getGameLevel();
        localTGameTalkInfo.authorHeadUrl = localBusinessUserInfo.getAvatarUrl();
        localTGameTalkInfo.content = StringUtils.formatContent(this.dialog.commentEdit.getText().toString());
        // voteType -1 adds to neither count, so both are passed on as loaded.
        int k = this.dialog.likeNum + (this.dialog.voteType == 0 ? 1 : 0);
        int i1 = this.dialog.dislikeNum + (this.dialog.voteType == 1 ? 1 : 0);
        this.dialog.listener.onVoteResult(true, this.dialog.voteType, localTGameTalkInfo, k, i1);
      }
      break;
    case 8103:
      if (this.dialog.listener != null)
      {
        int k = this.dialog.likeNum + (this.dialog.voteType == 0 ? 1 : 0);
        int i1 = this.dialog.dislikeNum + (this.dialog.voteType == 1 ? 1 : 0);
        this.dialog.listener.onVoteResult(false, this.dialog.voteType, null, k, i1);
      }
      // This toast appears even when no listener is set.
      UITools.showToast("Error Code: " + paramMessage.arg1);
      break;
    }
  }
}
