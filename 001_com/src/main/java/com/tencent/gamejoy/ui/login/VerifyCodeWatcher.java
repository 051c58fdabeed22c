/*
 * Keeps QQLoginActivity's send button enabled only while the verify code field holds text; the
 * minimum-length check happens on click. The watcher is attached once, when the verify code views
 * are first bound.
 */
package com.tencent.gamejoy.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

class VerifyCodeWatcher implements TextWatcher {
    final QQLoginActivity activity;

    VerifyCodeWatcher(QQLoginActivity activity) {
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
        activity.sendButton.setEnabled((s != null) && (s.length() != 0));
    }
}
