package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.View;

/**
 * VideoPlayerFragment's center button, bar button and video: state 2 (playing) pauses, as the
 * user's pause; any other state plays.
 */
class CenterPlayClickListener implements View.OnClickListener {

    final VideoPlayerFragment fragment;

    CenterPlayClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.playerInfo.state == 2) {
            fragment.isPausedByUser = true;
            fragment.pause();
        } else {
            fragment.isPausedByUser = false;
            fragment.play();
        }
    }
}
