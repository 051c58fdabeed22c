/*
 * Accepts a friend request: a loading indicator is shown, then the request record held in the
 * button's tag is submitted through the friend manager, and the reply goes to the activity's
 * handler.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.AddFriendRequestRecord;

class FriendRequestAcceptListener implements View.OnClickListener {
    final FriendRequestListActivity activity;

    FriendRequestAcceptListener(FriendRequestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View anchor) {
        activity.showLoading();
        AddFriendRequestRecord sent = (AddFriendRequestRecord) anchor.getTag();
        MainLogicCtrl.friendManager.submitFriendRequest(sent, activity.handler);
        // 数据统计，"同意"
        MainLogicCtrl.statics.reportEventWithValue(1025, 2);
        // The row position sits under its own tag key; when it is absent the detailed report is
        // skipped, otherwise it is sent one-based with the requester's uin.
        Integer position = (Integer) anchor.getTag(R.id.tag_position);
        if (position != null) {
            MainLogicCtrl.statics.reportActivityEventFull(activity, position + 1, String.valueOf(sent.uin), "1209", new String[] {
                "04"
            });
        }
    }

}
