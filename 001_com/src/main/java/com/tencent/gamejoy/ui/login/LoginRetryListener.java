/*
 * Returns LoginActivity to step 0 with no verify code, the same reset used after a failed login.
 */
package com.tencent.gamejoy.ui.login;

import android.view.View;

class LoginRetryListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRetryListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.switchLoginStep(activity, 0, null, false);
    }
}
