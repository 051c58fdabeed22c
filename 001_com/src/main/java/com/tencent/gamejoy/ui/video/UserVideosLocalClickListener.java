/*
 * Opens the local video list from UserVideosActivity, in selection mode when selectVideo is set.
 * It then sets the static share target to the user and reports a page event and a value event.
 */
package com.tencent.gamejoy.ui.video;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class UserVideosLocalClickListener implements android.view.View.OnClickListener {
	final UserVideosActivity owner;

	UserVideosLocalClickListener(UserVideosActivity uservideosactivity) {
		this.owner = uservideosactivity;
	}

	@Override
	public void onClick(View view) {
		if (owner.selectVideo) {
			LocalVideoActivity.startSelection(owner,
					"LocalVideoActivity.allPackages", true);
		} else {
			LocalVideoActivity.start(owner, "LocalVideoActivity.allPackages");
		}
		// With TARGET_USER, the share action skips the server's same-user check, which runs only
		// for TARGET_GAME.
		ShareVideoActivity
				.setShareTarget(ShareVideoActivity.TARGET_USER);
		MainLogicCtrl.statics.reportActivityPage(owner, new String[] { "03" });
		MainLogicCtrl.statics.reportEventWithValue(2079, 1);
	}
}
