/*
 * Chooses between binding QQ and browsing QQ friends. The user's own info is fetched with no
 * handler; an account with a positive QQ uin goes to the group list, and any other account gets
 * the bind-QQ dialog.
 */
package com.tencent.gamejoy.ui.friend;

import TelreZo.TAccountInfo;

import android.os.Handler;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 * 从QQ好友按钮点击
 */
class SearchQqFriendClickListener implements View.OnClickListener {
    final SearchFriendActivity activity;

    SearchQqFriendClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
        // With no own user info, neither screen opens, but the statistics below are still sent.
        if (null != userInfo) {
            TAccountInfo info = userInfo.getAccoutInfo();
            // A missing account info or a qqUin of 0 or below counts as unbound.
            boolean isQqBinded = (info != null && (info.qqUin > 0)) ? true : false;
            if (!isQqBinded) {
                activity.showBindQqDialog();
            } else {
                GroupListActivity.start(activity);
            }
        }
        // 数据统计，选取从QQ好友
        MainLogicCtrl.statics.reportEventWithValue(1022, 1);
        MainLogicCtrl.statics.reportActivityEventFull(activity, 1, "", "200", new String[] {
            "03"
        });
    }
}
