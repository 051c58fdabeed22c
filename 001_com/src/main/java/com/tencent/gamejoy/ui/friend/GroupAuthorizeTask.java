/*
 * Resolves a QQ login intent for the group list screen. The login interceptor is registered before
 * resolving, so the login events that follow reach the activity. A null result shows a failure
 * toast and removes the interceptor; any other result shows loading until WtloginEventInterceptor
 * handles the outcome. Exceptions are printed and then dropped.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Intent;

import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;

import oicq.wlogin_sdk.tools.util;

class GroupAuthorizeTask implements Runnable {
    final GroupListActivity activity;
    final Intent intent;

    GroupAuthorizeTask(GroupListActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            activity.registerLoginInterceptor();
            if (null == WtloginManager.getInstance().resolveQloginIntent(intent)) {
                activity.showToast("授权失败");
                activity.unregisterLoginInterceptor();
            } else {
                activity.showLoading();
            }
        } catch (Exception e) {
            util.printException(e);
        }
    }

}
