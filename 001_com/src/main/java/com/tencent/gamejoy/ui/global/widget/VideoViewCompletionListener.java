/*
 * At playback end, hides the media controller if there is one, then forwards the event to the
 * view's completion listener with the view's mediaPlayer field.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.media.MediaPlayer;

class VideoViewCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoView view;

    VideoViewCompletionListener(VideoView videoView) {
        this.view = videoView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        if (this.view.mediaController != null) {
            this.view.mediaController.hide();
        }
        if (this.view.completionListener != null) {
            this.view.completionListener.onCompletion(this.view.mediaPlayer);
        }
    }
}
