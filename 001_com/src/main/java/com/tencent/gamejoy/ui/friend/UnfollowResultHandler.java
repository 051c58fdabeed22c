/*
 * Handles the unfollow outcome. For 8504 it asks for the friend list again through the fragment's
 * followListHandler, so the list can be redrawn, and shows a toast. For 8505 it shows only a
 * toast, and it ignores other codes.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Handler;
import android.os.Message;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.controller.MainLogicCtrl;

class UnfollowResultHandler extends Handler {
	final MyFollowingListFragment fragment;

	UnfollowResultHandler(MyFollowingListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8504:
			MainLogicCtrl.friendManager.requestOnlineFriends(fragment.followListHandler);
			UITools.showToast("\u5df2\u53d6\u6d88\u5173\u6ce8");
			break;
		case 8505:
			UITools.showToast("\u53d6\u6d88\u5173\u6ce8\u5931\u8d25\u4e86~");
			break;
		}
	}
}
