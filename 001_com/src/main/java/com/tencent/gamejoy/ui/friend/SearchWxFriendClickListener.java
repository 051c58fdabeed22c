/*
 * Chooses between binding WeChat and browsing WeChat friends. The user's own info is fetched with
 * no handler; an account with a non-empty WeChat open id opens the WeChat friend screen, and any
 * other account gets the bind dialog.
 */
package com.tencent.gamejoy.ui.friend;

import TelreZo.TAccountInfo;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 * 从微信好友按钮点击
 */
class SearchWxFriendClickListener implements View.OnClickListener {
    final SearchFriendActivity activity;

    SearchWxFriendClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
        // With no own user info, neither screen opens, but the statistics below are still sent.
        if (null != userInfo) {
            TAccountInfo accontInfo = userInfo.getAccoutInfo();
            // A null account info, or a null or empty open id, counts as unbound.
            boolean isWxBinded = (accontInfo != null && !TextUtils.isEmpty(accontInfo.wechatOpenId)) ? true : false;
            if (!isWxBinded) {
                activity.showBindWxDialog();
            } else {
                RecWxFriendActivity.start(activity);
            }
        }
        // 数据统计，从微信好友
        MainLogicCtrl.statics.reportEventWithValue(2054, 1);
        MainLogicCtrl.statics.reportActivityEventFull(activity, 1, "", "200", new String[] {
            "04"
        });
    }
}
