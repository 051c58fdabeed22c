/*
 * Local video entry on VideoListActivity: it opens UserVideosActivity for the logged-in uin, with
 * an empty string and 0 as the other arguments, and then reports a statistics event.
 */
package com.tencent.gamejoy.ui.video;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class VideoListLocalClickListener implements android.view.View.OnClickListener {
	final VideoListActivity owner;

	VideoListLocalClickListener(VideoListActivity videolistactivity) {
		this.owner = videolistactivity;
	}

	@Override
	public void onClick(View view) {
		UserVideosActivity.start(owner, "",
				MainLogicCtrl.sybLoginManager.getUin(), 0);
		MainLogicCtrl.statics.reportActivityEventFull(owner, 1, "", "200",
				new String[] { "8" });
	}
}
