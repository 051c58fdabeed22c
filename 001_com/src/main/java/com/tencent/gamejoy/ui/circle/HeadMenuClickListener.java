package com.tencent.gamejoy.ui.circle;

import android.view.View;

/**
 * Opens the menu of a user one follows who is no friend: only "cancel follow" (row 9 of
 * FriendPopupWindow, its last item shown when followRelationState is 1).
 */
class HeadMenuClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;
    final int followRelationState;

    HeadMenuClickListener(PersonInfoActivity activity, int followRelationState) {
        this.activity = activity;
        this.followRelationState = followRelationState;
    }

    @Override
    public void onClick(View v) {
        FriendPopupWindow.show(v, 9, followRelationState, activity.friendMenuListener);
    }
}
