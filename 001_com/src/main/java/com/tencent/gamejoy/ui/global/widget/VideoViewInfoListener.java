/*
 * Passes media player info events to the video view's own info listener.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.media.MediaPlayer;

class VideoViewInfoListener implements MediaPlayer.OnInfoListener {
	VideoViewInfoListener(VideoView videoView) {
		this.videoView = videoView;
	}
	@Override
	public boolean onInfo(MediaPlayer mediaPlayer, int whatInfo, int extra) {
		if(videoView.infoListener != null) {
			videoView.infoListener.onInfo(mediaPlayer, whatInfo, extra);
		}
		// True is returned whether or not a listener is set.
		return true;
	}
	final VideoView videoView;
}
