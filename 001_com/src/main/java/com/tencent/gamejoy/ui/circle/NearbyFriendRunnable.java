/*
 * Deferred action built by NearbyFriendClickListener: when run, it starts NearbyFriendListActivity
 * with the listener's owner view context and then reports statistics event 1074 with value 1.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Intent;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.lbs.NearbyFriendListActivity;

class NearbyFriendRunnable implements Runnable {

	final NearbyFriendClickListener parent;
	
	NearbyFriendRunnable(NearbyFriendClickListener parent) {
		this.parent = parent;
	}
	
    @Override
    public void run() {
        Intent intent = new Intent(parent.view.getContext(), NearbyFriendListActivity.class);
        parent.view.getContext().startActivity(intent);
        // 統計，附近好友，進入
        MainLogicCtrl.statics.reportEventWithValue(1074, 1);

    }
}
