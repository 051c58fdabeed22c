package com.tencent.gamejoy.ui.video.videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes VideoPlayerFragment's progress ticks (message 0, sent by ProgressTimerTask) on the main
 * thread and moves the seek bar to the playing position, unless the user is dragging it.
 */
class MainThreadHandler extends Handler {

    final VideoPlayerFragment fragment;

    MainThreadHandler(VideoPlayerFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && fragment.seekBar != null && !fragment.playerInfo.isSeeking
                && fragment.playerInfo.state == 2) {
            fragment.seekBar.setCurrentTime(fragment.getCurrentPosition());
        }
    }
}
