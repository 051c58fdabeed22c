/*
 * Watches events from the "wtlogin" source while the group list screen waits for QQ authorization.
 * Code 1 runs the binding check; codes 2 and 4 remove the interceptor and hide loading. Events
 * from other sources, and other codes, are not handled and return false.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Handler;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventInterceptor;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class WtloginEventInterceptor implements EventInterceptor {
    final GroupListActivity activity;

    WtloginEventInterceptor(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(Event event) {
        final String TAG = "GroupListActivity";
        if ("wtlogin".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    touchAfterLogined(event);
                    return true;
                case 2:
                    DLog.debug(TAG, "QQ登出");
                    activity.unregisterLoginInterceptor();
                    activity.hideLoading();
                    return true;
                case 4:
                    DLog.debug(TAG, "QQ登录失败");
                    activity.unregisterLoginInterceptor();
                    activity.hideLoading();
                    return true;
            }
        }
        return false;
    }

    /** 登录成功后处理 */
    private void touchAfterLogined(Event event) {
        DLog.debug("GroupListActivity", "QQ登录成功，开始绑定");

        // The tickets are read from index 1 of an Object[] in event.params; a wrong type or a
        // short array is caught and leaves them null.
        QQTickets qqTickets = null;
        try {
            Object[] objs = (Object[]) event.params;
            qqTickets = (QQTickets) objs[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);

        // The account dialog appears when the own info, its account info or the tickets are
        // missing, or when the tickets' QQ uin differs from the bound one, as with bound 10001 and
        // logged in 10002; only on a match are the tickets stored and the group list requested.
        if (userInfo == null || qqTickets == null || userInfo.getAccoutInfo() == null
            || userInfo.getAccoutInfo().qqUin != qqTickets.qqUin) {
            activity.showAccountDialog();
        } else {
            MainLogicCtrl.sybLoginManager.setQQTickets(qqTickets);
            MainLogicCtrl.friendManager.requestGroupList(activity.handler);
        }
        // Runs on both branches, so interception ends after the first successful login is handled.
        activity.unregisterLoginInterceptor();
    }
}
