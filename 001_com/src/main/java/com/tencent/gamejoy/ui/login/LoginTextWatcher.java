/*
 * Keeps the login activity's send button in step with the watched field after each edit.
 */
package com.tencent.gamejoy.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {

    final LoginActivity loginActivity;

    LoginTextWatcher(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * No trimming happens here, so a single space, length 1, already enables the button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        /* disable send button until at least one character was entered */
        loginActivity.sendButton.setEnabled(s != null && s.length() != 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
