/*
 * Timer task that, each time it runs on the timer's thread, sends message 0 to the main handler of
 * the fragment it was built for, so the UI work happens in that handler. Each constructor sets
 * only one of the two fragment fields.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final VideoTXPlayerFragment fragment;
    final VideoPlayerFragment playerFragment;

    ProgressTimerTask(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
        this.playerFragment = null;
    }

    ProgressTimerTask(VideoPlayerFragment fragment) {
        this.fragment = null;
        this.playerFragment = fragment;
    }

    @Override
    public void run() {
        if (playerFragment != null) {
            playerFragment.mainHandler.sendEmptyMessage(0);
            return;
        }
        fragment.mainHandler.sendEmptyMessage(0);
    }
}
