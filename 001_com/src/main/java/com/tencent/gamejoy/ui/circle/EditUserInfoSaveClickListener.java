/*
 * Save-button handler for an EditUserInfoActivity. It reloads the user info, then validates and
 * saves the field chosen by the activity's type. After that it writes the user info back through
 * the service and finishes the activity, unless a branch cleared the finish flag or returned
 * early.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Handler;
import android.text.Editable;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

import java.util.regex.Pattern;

class EditUserInfoSaveClickListener
  implements View.OnClickListener
{
  final EditUserInfoActivity activity;

  EditUserInfoSaveClickListener(EditUserInfoActivity paramEditUserInfoActivity)
  {
    this.activity = paramEditUserInfoActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // Finish flag. It becomes false only on a failed check, and the account branch always sets it
    // to false.
    boolean bool = true;
    // A positive uin edits that user's info, while a uin of 0 or less edits the user's own info.
    if (this.activity.uin > 0L)
      this.activity.userInfo = MainLogicCtrl.userInfoService.getUserInfo(this.activity.uin, false, null);
    else
      this.activity.userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler)null);
    switch (this.activity.type)
    {
    case 0:
      // The emptiness check uses the raw text, but the saved value and the plugin nickname use the
      // trimmed text.
      if ((this.activity.inputEditText.getText() == null) || (this.activity.inputEditText.getText().toString().length() == 0))
      {
        this.activity.showToastRes(R.string.me_wrong_nick_name);
        bool = false;
        break;
      }
      this.activity.saveValue(this.activity.inputEditText.getText().toString().trim());
      PluginConstant.setNickName(this.activity.inputEditText.getText().toString().trim());
      break;
    case 1:
      this.activity.saveValue(this.activity.moodEditText.getText().toString());
      break;
    case 4:
      // Empty input saves an empty string and returns, which skips the write-back and the finish
      // below.
      if ((this.activity.inputEditText.getText() == null) || (this.activity.inputEditText.getText().toString().length() == 0))
      {
        this.activity.saveValue("");
        return;
      }
      this.activity.userInfo.setNickName(this.activity.inputEditText.getText().toString());
      this.activity.saveValue(this.activity.inputEditText.getText().toString());
      break;
    case 5:
      Editable localEditable = this.activity.inputEditText.getText();
      // An account must be 6 to 20 characters long. For example, "abc_1" (5 characters) fails
      // here, "abc_123" (7 characters) goes on to the pattern, and "1abcdef" passes this check but
      // then fails the pattern.
      if ((localEditable == null) || (localEditable.toString().length() < 6) || (localEditable.toString().length() > 20))
      {
        this.activity.showToastRes(R.string.me_wrong_account, 1);
        bool = false;
      }
      // account must start with a letter, followed by letters, digits, '-' or '_'
      else if (Pattern.compile("^[a-zA-Z]+?[a-zA-Z0-9-_]*?").matcher(localEditable.toString()).matches())
      {
        this.activity.saveValue(localEditable.toString());
        this.activity.showLoading();
        Tools.hideSoftKeyBroad(DLApp.getAppContext(), this.activity.inputEditText);
        // The account branch never finishes the activity here, even when the value is saved.
        bool = false;
      }
      else
      {
        this.activity.showToastRes(R.string.me_wrong_account, 1);
        bool = false;
      }
      break;
    default:
      break;
    }
    // This write-back runs for every type, including after a failed check, except on the empty
    // type-4 path.
    MainLogicCtrl.userInfoService.updateUserInfo(this.activity.userInfo);
    MainLogicCtrl.userInfoService.saveUserInfo(this.activity.userInfo);
    if (bool)
      this.activity.finish();
  }
}
