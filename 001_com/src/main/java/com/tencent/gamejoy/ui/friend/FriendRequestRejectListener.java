/*
 * Reject button for a friend request: the record in the view's tag goes to the friend manager's
 * addFriendRequestRecord, with no loading indicator and no handler.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.AddFriendRequestRecord;

class FriendRequestRejectListener implements View.OnClickListener {
    final FriendRequestListActivity activity;

    FriendRequestRejectListener(FriendRequestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View anchor) {
        AddFriendRequestRecord sent = (AddFriendRequestRecord) anchor.getTag();
        MainLogicCtrl.friendManager.addFriendRequestRecord(sent);
        // Value 3 marks the reject; the accept listener reports the same event with 2.
        MainLogicCtrl.statics.reportEventWithValue(1025, 3);
    }

}
