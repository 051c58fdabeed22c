package com.tencent.gamejoy.ui.video.videoplayer;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final VideoTXPlayerFragment fragment;

    ProgressTimerTask(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A TimerTask runs on the Timer's own thread, so it only sends message 0 to mainHandler.
        fragment.mainHandler.sendEmptyMessage(0);
    }
}
