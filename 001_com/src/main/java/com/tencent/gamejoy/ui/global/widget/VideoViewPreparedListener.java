/*
 * After the player is prepared, marks the view ready, notifies its listener, enables the
 * controller and records the video size. The size then decides whether a pending seek and deferred
 * start run now. Both fields are cleared once used.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.media.MediaPlayer;

class VideoViewPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoView view;

    VideoViewPreparedListener(VideoView videoView) {
        this.view = videoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mp) {
        this.view.prepared = true;
        if (this.view.preparedListener != null) {
            this.view.preparedListener.onPrepared(this.view.mediaPlayer);
        }
        if (this.view.mediaController != null) {
            this.view.mediaController.setEnabled(true);
        }
        this.view.videoWidth = mp.getVideoWidth();
        this.view.videoHeight = mp.getVideoHeight();
        // With a zero width or height, the pending seek and start run at once and the surface
        // holder is not resized.
        if (this.view.videoWidth == 0 || this.view.videoHeight == 0) {
            if (this.view.pendingSeek != 0) {
                this.view.mediaPlayer.seekTo(this.view.pendingSeek);
                this.view.pendingSeek = 0;
            }
            if (this.view.startWhenReady) {
                this.view.mediaPlayer.start();
                this.view.startWhenReady = false;
                return;
            }
            return;
        }
        this.view.getHolder().setFixedSize(this.view.videoWidth, this.view.videoHeight);
        // With a real size, the seek and start run here only if videoSarWidth and videoSarHeight
        // already equal that size; otherwise both fields keep their values.
        if (this.view.videoSarWidth == this.view.videoWidth && this.view.videoSarHeight == this.view.videoHeight) {
            // Saved before pendingSeek is cleared, so the check below still knows that a seek was
            // asked for.
            int seekToPosition = this.view.pendingSeek;
            if (this.view.pendingSeek != 0) {
                this.view.mediaPlayer.seekTo(this.view.pendingSeek);
                this.view.pendingSeek = 0;
            }
            if (this.view.startWhenReady) {
                this.view.mediaPlayer.start();
                this.view.startWhenReady = false;
                if (this.view.mediaController != null) {
                    this.view.mediaController.show();
                }
            } else if (!this.view.isPlaying() && (seekToPosition != 0 || this.view.getCurrentPosition() > 0)) {
                if (this.view.mediaController != null) {
                    this.view.mediaController.show(0);
                }
            }
        }
    }
}
