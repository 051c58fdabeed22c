/*
 * On each tap builds a new FriendListPopWindow anchored to the tapped view and shows it as a
 * drop-down menu, then reports the tap with index 1 and tag "03".
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class FriendListPopListener implements View.OnClickListener {
    final FriendListActivity activity;

    FriendListPopListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View anchor) {
        FriendListPopWindow popDownMenu = new FriendListPopWindow(anchor, activity);
        popDownMenu.showLikePopDownMenu();
        // 数据统计，点击弹出按钮
        MainLogicCtrl.statics.reportActivityEventFull(activity, 1, "", "200", new String[] {
            "03"
        });
    }

}
