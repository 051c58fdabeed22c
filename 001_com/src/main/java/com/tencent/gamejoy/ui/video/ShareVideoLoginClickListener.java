/*
 * Login button on the share screen; it opens LoginActivity with uin 0L, while the share action
 * passes ShareVideoActivity.sourceId instead.
 */
package com.tencent.gamejoy.ui.video;

import android.view.View;

import com.tencent.gamejoy.ui.login.LoginActivity;

class ShareVideoLoginClickListener implements android.view.View.OnClickListener {
	final ShareVideoActivity owner;

	ShareVideoLoginClickListener(ShareVideoActivity sharevideoactivity) {
		this.owner = sharevideoactivity;
	}

	@Override
	public void onClick(View view) {
		LoginActivity.startLoginWithUin(owner, 0L, true);
	}
}
