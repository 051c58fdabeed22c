/*
 * Receives the results of user-info edits for an EditUserInfoActivity and turns them into logging,
 * dialogs, local user-info updates, or finishing the activity. Messages are dropped once the
 * activity is finishing or destroyed, because four of the six handled codes touch its UI or finish
 * it.
 */
package com.tencent.gamejoy.ui.circle;

import TelreZo.TBodySetFriendAliasResp;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class EditUserInfoHandler extends Handler
{
  final EditUserInfoActivity activity;

  EditUserInfoHandler(EditUserInfoActivity paramEditUserInfoActivity)
  {
    this.activity = paramEditUserInfoActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    if ((this.activity.isFinishing()) || (this.activity.destroyed))
      return;
    switch (paramMessage.what)
    {
    case 1064:
      RLog.debug("Lumo", "change userinfo success");
      break;
    case 1065:
      RLog.debug("Lumo", "change userinfo failed");
      break;
    case 1070:
      RLog.debug("Lumo", "MSG_SET_SYB_ACCOUNT success");
      // A successful account set applies the pending text to userInfo once and then clears it, so
      // a repeated success message does not apply it again.
      if (this.activity.pendingText != null)
      {
        this.activity.userInfo.setAccount(this.activity.pendingText);
        this.activity.pendingText = null;
      }
      this.activity.showConfirmDialog("账号设置成功！", true);
      break;
    case 1071:
      String str = (String)paramMessage.obj;
      // On failure, the message's object is the text shown in the dialog, and false is passed
      // where the success case passes true.
      this.activity.showConfirmDialog(str, false);
      RLog.debug("Lumo", "MSG_SET_SYB_ACCOUNT failed");
      break;
    case 6168:
      if ((paramMessage.obj instanceof TBodySetFriendAliasResp))
      {
        TBodySetFriendAliasResp localTBodySetFriendAliasResp = (TBodySetFriendAliasResp)paramMessage.obj;
        if ((this.activity.userInfo != null) && (localTBodySetFriendAliasResp != null))
        {
          // A null nickname is turned into an empty string so that equals() can run. Nothing is
          // updated when the new nickname matches the current one.
          if (localTBodySetFriendAliasResp.nickName == null)
            localTBodySetFriendAliasResp.nickName = "";
          if (!localTBodySetFriendAliasResp.nickName.equals(this.activity.userInfo.getNickName()))
          {
            this.activity.userInfo.setNickName(localTBodySetFriendAliasResp.nickName);
            MainLogicCtrl.userInfoService.updateUserInfo(this.activity.userInfo);
            MainLogicCtrl.userInfoService.saveUserInfo(this.activity.userInfo);
            DataModel.getInstance(this.activity.getApplicationContext()).updateRemark(this.activity.uin, localTBodySetFriendAliasResp.nickName);
          }
        }
      }
      // The activity finishes at this point whether or not the message object had the expected
      // type.
      this.activity.finish();
      break;
    case 6169:
      RLog.debug("Lumo", "change ALIAS failed");
      this.activity.finish();
      break;
    default:
      break;
    }
  }
}
