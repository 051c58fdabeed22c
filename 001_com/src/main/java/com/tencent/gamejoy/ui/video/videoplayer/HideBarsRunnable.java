package com.tencent.gamejoy.ui.video.videoplayer;

/**
 * Hides VideoPlayerFragment's bars when the auto-hide delay runs out.
 */
class HideBarsRunnable implements Runnable {

    final VideoPlayerFragment fragment;

    HideBarsRunnable(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setBarsVisible(false, false);
    }
}
