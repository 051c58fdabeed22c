/*
 * Ties a video view's player to the life of its drawing surface: creating the surface opens the
 * video, a size change that matches the video applies any deferred seek and start, and destroying
 * it releases the player.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.SurfaceHolder;

import com.tencent.component.utils.log.LogUtil;

class VideoViewSurfaceCallback implements SurfaceHolder.Callback {

	VideoViewSurfaceCallback(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		videoView.videoSarWidth = w;
		videoView.videoSarHeight = h;
		// Deferred actions run only once the player is prepared and the surface size equals the
		// video size.
		boolean isValidState = (videoView.mediaPlayer != null && videoView.prepared);
		boolean hasValidSize = (videoView.videoWidth == w && videoView.videoHeight == h);

		if (isValidState && hasValidSize) {
			// A pending seek of 0 means none; it is cleared after use so it runs once.
			if (videoView.pendingSeek != 0) {
				videoView.mediaPlayer.seekTo(videoView.pendingSeek);
				videoView.pendingSeek = 0;
			}

			// A requested start runs once, then the flag is cleared and the controls are shown.
			if (videoView.startWhenReady) {
				videoView.mediaPlayer.start();
				videoView.startWhenReady = false;
				if (null != videoView.mediaController) {
					videoView.mediaController.show();
				}
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		LogUtil.d("VideoView", "onSurfaceCreated..");
		// The holder is stored before opening, since the video is opened to draw on this surface.
		videoView.surfaceHolder = holder;
		videoView.openVideo();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		LogUtil.d("VideoView", "surfaceDestroyed..");
		videoView.surfaceHolder = null;
		if (null != videoView.mediaController) {
			videoView.mediaController.hide();
		}
		if (videoView.mediaPlayer != null) {
			// The player is reset and released and the field cleared, so the next surface creation
			// opens the video again from scratch.
			videoView.mediaPlayer.reset();
			videoView.mediaPlayer.release();
			videoView.mediaPlayer = null;
		}

	}
	final VideoView videoView;
}
