/*
 * Handles player errors for a video view, hiding the controls and passing the error to the view's
 * listener only once for each video path.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.media.MediaPlayer;
import android.util.Log;

class VideoViewErrorListener implements MediaPlayer.OnErrorListener {
	VideoViewErrorListener(VideoView videoView) {
		this.videoView = videoView;
	}
	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		Log.d("VideoView", "Error: " + framework_err + "," + impl_err+";"+"mUri="+videoView.uri.getPath());
		// Remembering the path means repeated errors for the same video are logged but not passed
		// on again.
		if((videoView.path==null || videoView.path.compareTo(videoView.uri.getPath()) !=0)){
			videoView.path =videoView.uri.getPath();
			if (videoView.mediaController != null) {
				videoView.mediaController.hide();
			}
			if (videoView.errorListener != null) {
				if (videoView.errorListener.onError(videoView.mediaPlayer, framework_err,impl_err)) {
				}
			}
		}
		// Returning true marks the error as handled, so the player does not go on to call its
		// completion listener.
		return true;
	}
	final VideoView videoView;
}
