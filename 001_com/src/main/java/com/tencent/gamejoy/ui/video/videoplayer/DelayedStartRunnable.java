package com.tencent.gamejoy.ui.video.videoplayer;

/**
 * Starts VideoPlayerFragment's playback after onPrepared's delay.
 */
class DelayedStartRunnable implements Runnable {

    final VideoPlayerFragment fragment;

    DelayedStartRunnable(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.play();
    }
}
