/*
 * Handler whose message 1 hides the VideoGestureResultLayout and clears its gestureShowing flag.
 * The layout's scheduleHide posts that message with a one-second delay.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class VideoGestureResultHandler extends Handler{
	
	final VideoGestureResultLayout layout;
	
	VideoGestureResultHandler(VideoGestureResultLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1://hide
			layout.gestureShowing = false;
			layout.setVisibility(View.GONE);
			break;
		}
	}
	
}
