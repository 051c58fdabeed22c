package com.tencent.gamejoy.ui.circle;

import android.view.View;

/**
 * Opens the friend menu (row 3 of FriendPopupWindow: remark, blacklist, delete, and cancel follow
 * when followRelationState is 1).
 */
class FriendMenuClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final int followRelationState;

    FriendMenuClickListener(PersonInfoActivity activity, int followRelationState) {
        this.activity = activity;
        this.followRelationState = followRelationState;
    }

    @Override
    public void onClick(View v) {
        FriendPopupWindow.show(v, 3, followRelationState, activity.friendMenuListener);
    }
}
