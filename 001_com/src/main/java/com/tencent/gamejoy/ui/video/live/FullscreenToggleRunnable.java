package com.tencent.gamejoy.ui.video.live;

/**
 * After the switch between the small player and fullscreen has settled: the video is fitted to
 * the player's new size.
 */
class FullscreenToggleRunnable implements Runnable {

    final VideoLiveDetailActivity activity;

    FullscreenToggleRunnable(VideoLiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.playerFragment != null) {
            activity.playerFragment.autoAdjustVideoView();
        }
    }
}
