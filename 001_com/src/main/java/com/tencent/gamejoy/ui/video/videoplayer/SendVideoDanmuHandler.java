/*
 * Handler holding its SendVideoDanmuActivity; it overrides nothing, so messages get Handler's
 * default handling.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.os.Handler;

class SendVideoDanmuHandler extends Handler{
	
	final SendVideoDanmuActivity activity;
	
	SendVideoDanmuHandler(SendVideoDanmuActivity activity) {
		this.activity = activity;
	}
	
}
