/*
 * Positive-button handler of the unfollow confirmation dialog. It sends requestFriendGroup for the
 * chosen user, with the fragment's followActionHandler as the receiver, and then closes the
 * dialog.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class UnfollowConfirmListener implements View.OnClickListener {
	final MyFollowingListFragment fragment;
	final long userId;
    final AlertDialogCustom dialog;

    UnfollowConfirmListener(MyFollowingListFragment fragment, long userId, AlertDialogCustom dialog) {
        this.fragment = fragment;
    	this.userId = userId;
    	this.dialog = dialog;
    }

	@Override
    public void onClick(View view) {
        MainLogicCtrl.friendManager.requestFriendGroup(fragment.followActionHandler, userId, 1);

        // The dialog closes right after the request is sent. The outcome arrives later as a
        // message to followActionHandler.
        dialog.dismiss();
    }
}
