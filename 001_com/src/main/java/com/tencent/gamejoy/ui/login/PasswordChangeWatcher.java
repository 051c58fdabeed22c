/*
 * Sets QQLoginActivity's passwordChanged flag on any edit of the password field, and never clears
 * it. The activity attaches this watcher only after filling the password field, so that fill is
 * not counted as an edit.
 */
package com.tencent.gamejoy.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordChangeWatcher implements TextWatcher {
    final QQLoginActivity activity;

    PasswordChangeWatcher(QQLoginActivity activity) {
        this.activity = activity;
    }

    @Override
     public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
     public void afterTextChanged(Editable s) {
        activity.passwordChanged = true;
    }
}
