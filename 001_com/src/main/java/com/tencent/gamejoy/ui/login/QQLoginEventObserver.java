/*
 * Handles "syblogin" events for QQLoginActivity. Code 1 dismisses the loading dialog and finishes
 * with RESULT_OK (-1). Code 4 dismisses the dialog and toasts the failure text, using a generic
 * message when the first event parameter is empty or null. Other sources and codes are ignored.
 */
package com.tencent.gamejoy.ui.login;

import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.Observer;

class QQLoginEventObserver  implements Observer {
    final QQLoginActivity activity;

    QQLoginEventObserver(QQLoginActivity activity) {
        this.activity = activity;
    }

    @Override
     public void onNotify(Event event) {
        if (!"syblogin".equals(event.source.name)) {
            return;
        }
        switch (event.what) {
            case 1:
                activity.hideLoading3();
                activity.setResult(-1);
                activity.finish();
                break;
            case 4:
                String str = (String) ((Object[]) event.params)[0];
                if (TextUtils.isEmpty(str)) {
                    str = "登录失败，请稍后再试！";
                }
                activity.hideLoading3();
                activity.showToast(str);
        }
    }
}
