/*
 * Handles the nickname save button. When the activity reports a name, the entered text is saved
 * only if no profile is loaded or it differs from the profile's nickname, and a UI update is then
 * posted; otherwise the wrong-nickname message is shown.
 */
package com.tencent.gamejoy.ui.login;

import android.view.View;

import com.tencent.gamejoy.R;

class NickNameSaveListener implements View.OnClickListener {
    final AccountSetupActivity activity;

    NickNameSaveListener(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
     public void onClick(View v) {
        boolean validName = activity.hasNickName();
        if (validName) {
            String SaveName = activity.nickNameEditText.getText().toString();
            if ((activity.userInfo == null) || (!SaveName.equals(activity.userInfo.getNickName()))) {
                AccountSetupActivity.saveNickName(activity, SaveName);
            }
            activity.postUiUpdate();
        } else {
            activity.showToastRes(R.string.me_wrong_nick_name);
        }
    }
}
