package com.tencent.gamejoy.ui.circle;

import android.view.View;

/**
 * Opens the menu of a blacklisted user (row 4 of FriendPopupWindow: remark, remove from blacklist,
 * delete, and cancel follow when followRelationState is 1).
 */
class SettingsMenuClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final int followRelationState;

    SettingsMenuClickListener(PersonInfoActivity activity, int followRelationState) {
        this.activity = activity;
        this.followRelationState = followRelationState;
    }

    @Override
    public void onClick(View v) {
        FriendPopupWindow.show(v, 4, followRelationState, activity.friendMenuListener);
    }
}
