/*
 * Help link handler on UserVideosActivity: it reports a statistics event first and then opens the
 * video guide page in SubWebViewActivity without extra navigation options.
 */
package com.tencent.gamejoy.ui.video;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

class UserVideosGuideClickListener implements android.view.View.OnClickListener {
	final UserVideosActivity owner;

	UserVideosGuideClickListener(UserVideosActivity uservideosactivity) {
		this.owner = uservideosactivity;
	}

	@Override
	public void onClick(View view) {
		MainLogicCtrl.statics.reportActivityEventFull(owner, 1, null, "200",
				new String[] { "6" });
		SubWebViewActivity.startWithNavigation(owner,
				"http://help.example/video/guide.html", false);
	}
}
