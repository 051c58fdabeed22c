/*
 * On any message, on the looper it was given, reads the player's current position and copies it
 * into playerInfo, the seek bar and the statistics tracker.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class ProgressHandler extends Handler {
    final VideoTXPlayerFragment fragment;

    ProgressHandler(VideoTXPlayerFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Skipped while the gesture overlay shows or the loading view is visible, so a gesture
        // target held in willPlayTime is not overwritten.
        if ((fragment.gestureResultLayout == null || !fragment.gestureResultLayout
                .isShowingGesture())
                && fragment.loadingView.getVisibility() == View.GONE) {
            int pos = fragment.player.getCurrentPosition();
            fragment.playerInfo.currentPosition = pos;
            // Both fields get the same value, so a later restart from willPlayTime resumes here.
            fragment.playerInfo.willPlayTime = pos;
            fragment.seekBar.setCurrentTime(pos);
            // Statistics get the position only while playing.
            if (fragment.player.isPlaying() && fragment.dataStatistics != null) {
                fragment.dataStatistics.updatePosition(pos);
            }
        }
    }
}
