/*
 * After each edit of the nickname field, records whether the field holds at least one character
 * and asks the activity to re-evaluate its state through onInviteDismissed.
 */
package com.tencent.gamejoy.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

class NickNameWatcher implements TextWatcher {
    final AccountSetupActivity activity;

    NickNameWatcher(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
     public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
     public void afterTextChanged(Editable s) {
        activity.nickNameValid = (s.length() > 0);
        activity.onInviteDismissed();
    }
}
