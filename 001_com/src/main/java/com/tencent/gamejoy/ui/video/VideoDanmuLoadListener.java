/*
 * Receives danmaku parse results for VideoDanmuPlayer: a result message is shown as a toast
 * through a runnable posted to the surface view, and each loaded item is passed to the surface
 * view's a method.
 */
package com.tencent.gamejoy.ui.video;

import com.tencent.gamejoy.business.video.VideoDanmuParser;

import java.util.ArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

class VideoDanmuLoadListener implements
		VideoDanmuParser.OnLoadDanmuContentListener {
	final VideoDanmuPlayer owner;

	VideoDanmuLoadListener(VideoDanmuPlayer videodanmuplayer) {
		this.owner = videodanmuplayer;
	}

	@Override
	public void onResult(int error, String errMsg) {
		// The error code is not checked; every onResult posts its message, even a null one.
		owner.surfaceView.post(new VideoDanmuToastRunnable(this, errMsg));
	}

	@Override
	public void onDanmuLoaded(ArrayList<BaseDanmaku> content) {
		for (BaseDanmaku item : content) owner.surfaceView.a(item);
	}
}
