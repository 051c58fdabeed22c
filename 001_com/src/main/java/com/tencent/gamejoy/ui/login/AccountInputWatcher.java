/*
 * Toggles the QQ login screen's clear-account button as the account field is edited, reading the
 * text from the activity's accountInput field rather than from the passed Editable.
 */
package com.tencent.gamejoy.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AccountInputWatcher implements TextWatcher {

    final QQLoginActivity qqLoginActivity;

    AccountInputWatcher(QQLoginActivity qqLoginActivity) {
        this.qqLoginActivity = qqLoginActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        /* show the clear button only while the account input has text */
    	String currentText = qqLoginActivity.accountInput.getText().toString().trim();
    	// The text is trimmed first, so an account field holding only spaces, such as "  ", counts
    	// as empty and hides the button.
    	if(!TextUtils.isEmpty(currentText)) {
    		qqLoginActivity.clearAccountButton.setVisibility(View.VISIBLE);
    	}else {
    		qqLoginActivity.clearAccountButton.setVisibility(View.GONE);
    	}
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
};
