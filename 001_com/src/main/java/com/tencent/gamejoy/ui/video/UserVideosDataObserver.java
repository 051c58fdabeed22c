/*
 * Data set observer that calls onInviteDismissed on UserVideosActivity each time the observed
 * adapter reports a change.
 */
package com.tencent.gamejoy.ui.video;

import android.database.DataSetObserver;

class UserVideosDataObserver extends DataSetObserver {
	final UserVideosActivity owner;

	UserVideosDataObserver(UserVideosActivity uservideosactivity) {
		this.owner = uservideosactivity;
	}

	@Override
	public void onChanged() {
		owner.onInviteDismissed();
	}
}
