/*
 * Listens to "syblogin" events for LoginActivity: code 1 continues the flow after a successful
 * login, and code 4 reports a failure. Events from any other source, and other codes, are ignored.
 */
package com.tencent.gamejoy.ui.login;

import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.app.DLApp;

class LoginActivityEventObserver implements Observer {
    final LoginActivity activity;

    LoginActivityEventObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotify(Event event) {
        if (!"syblogin".equals(event.source.name)) {
            return;
        }
        switch (event.what) {
            case 1:
                activity.proceedAfterLogin();
                break;
            case 4:
                // The first event parameter is the failure text, and an empty or null one is
                // replaced by a generic retry message.
                String str = (String) ((Object[]) event.params)[0];
                if (TextUtils.isEmpty(str)) {
                    str = "登录失败，请稍后再试！";
                }
                activity.inputContent.clearAnimation();
                // The animation stops now, and the step reset and toast follow 500 ms later
                // through DelayedLoginFailRunnable.
                DLApp.postDelayed(new DelayedLoginFailRunnable(this, str), 500L);
        }
    }
}
