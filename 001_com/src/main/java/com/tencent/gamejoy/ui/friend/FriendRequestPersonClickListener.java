/*
 * Opens the info screen, with mode 1, for the person behind a friend request row, read from the
 * adapter holder stored as the clicked view's tag, then reports two statistics events. A missing
 * holder or info does nothing.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonInfoActivity;

class FriendRequestPersonClickListener implements View.OnClickListener {
    final FriendRequestListActivity activity;

    FriendRequestPersonClickListener(FriendRequestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View anchor) {
        FriendRequestAdapter.Holder holder = (FriendRequestAdapter.Holder) anchor.getTag();
        if ((holder != null) && (holder.info != null)) {
            PersonInfoActivity.start(activity, holder.info.uin, 1);
            // 数据统计
            MainLogicCtrl.statics.reportEventWithValue(1057, 1);
            MainLogicCtrl.statics.reportEventWithValue(2006, 1);
        }
    }

}
