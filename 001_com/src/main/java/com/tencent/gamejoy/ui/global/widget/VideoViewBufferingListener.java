/*
 * Records the video's buffering percentage on the view, logs it and passes it on to the view's own
 * buffering listener.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.media.MediaPlayer;
import android.util.Log;

class VideoViewBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

	VideoViewBufferingListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// The percentage is stored before forwarding, so the view already holds the new value when
		// its listener runs.
		videoView.bufferPercentage = percent;
		Log.d("VideoView", "MediaPlayer.OnBufferingUpdateListener percent=" + percent + "% buffer");
		if (videoView.bufferingListener != null) {
			videoView.bufferingListener.onBufferingUpdate(mp, percent);
		}
	}
	final VideoView videoView;
}
