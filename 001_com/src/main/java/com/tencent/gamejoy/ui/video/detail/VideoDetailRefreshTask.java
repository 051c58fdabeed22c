/*
 * A Runnable that makes the activity's player fragment re-adjust its video view; playerFragment
 * must already be set when it runs.
 */
package com.tencent.gamejoy.ui.video.detail;

class VideoDetailRefreshTask implements Runnable {
    final VideoDetailActivity activity;

    VideoDetailRefreshTask(VideoDetailActivity paramVideoDetailActivity) {
        this.activity = paramVideoDetailActivity;
    }

    public void run() {
        this.activity.playerFragment.autoAdjustVideoView();
    }
}
