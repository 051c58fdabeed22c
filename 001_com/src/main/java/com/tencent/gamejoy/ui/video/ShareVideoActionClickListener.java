/*
 * Handles the share action on ShareVideoActivity. A logged-out user is sent to login with the
 * source uin. A logged-in user either shares at once or, when the target is a game and the source
 * uin is positive and differs from the logged-in uin, first asks the server whether it is the same
 * user; ShareVideoHandler receives that answer.
 */
package com.tencent.gamejoy.ui.video;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.login.LoginActivity;

class ShareVideoActionClickListener implements android.view.View.OnClickListener {
	final ShareVideoActivity owner;

	ShareVideoActionClickListener(ShareVideoActivity sharevideoactivity) {
		this.owner = sharevideoactivity;
	}

	@Override
	public void onClick(View view) {
		if (MainLogicCtrl.sybLoginManager.isLoggedIn()) {
			// sharing on behalf of another account: ask the server whether it is the same user first
			if (ShareVideoActivity.shareTarget
					== ShareVideoActivity.TARGET_GAME 
					&& ShareVideoActivity.sourceId > 0L
					&& ShareVideoActivity.sourceId != MainLogicCtrl.sybLoginManager.getUin()) {
				owner.showLoading();
				MainLogicCtrl.protocolSend.checkSameUser(owner.handler,
						ShareVideoActivity.sourceId);
			} else {
				owner.onConfirm();
			}
			// The statistics event is reported on both logged-in paths, but not when the user is
			// redirected to login.
			MainLogicCtrl.statics.reportActivityEventCode(owner, 1, "", new String[] { "03" });
		} else {
			LoginActivity.startLoginWithUin(owner,
					ShareVideoActivity.sourceId, true);
		}
	}
}
