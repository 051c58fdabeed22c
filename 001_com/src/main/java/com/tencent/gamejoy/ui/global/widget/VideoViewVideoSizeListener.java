/*
 * When the player reports a new video size, the size is re-read from the player and the
 * size-change listener is told. The surface holder is resized only when both values are non-zero.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.media.MediaPlayer;

class VideoViewVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoView view;

    VideoViewVideoSizeListener(VideoView videoView) {
        this.view = videoView;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The player's getters are used; the callback's width and height arguments are not read.
        this.view.videoWidth = mp.getVideoWidth();
        this.view.videoHeight = mp.getVideoHeight();
        if (this.view.sizeChangeListener != null) {
            this.view.sizeChangeListener.onSizeChanged();
        }
        if (this.view.videoWidth != 0 && this.view.videoHeight != 0) {
            this.view.getHolder().setFixedSize(this.view.videoWidth, this.view.videoHeight);
        }
    }
}
