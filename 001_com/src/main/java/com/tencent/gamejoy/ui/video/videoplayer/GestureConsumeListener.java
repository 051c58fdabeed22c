/*
 * Turns seek gestures into a pending playback position. onSeek adds up the target in
 * playerInfo.willPlayTime and shows it on the seek bar and the gesture overlay; onTouchEnd then
 * sends it to the video and danmaku players. ProgressHandler leaves willPlayTime alone while the
 * overlay is showing, so the gesture target lasts until onTouchEnd uses it.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class GestureConsumeListener implements GDListenerClass.ConsumeGesture {
    final VideoTXPlayerFragment fragment;

    GestureConsumeListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchEnd(boolean play) {
        // The overlay hide is scheduled on every touch end, whether or not a seek follows.
        fragment.gestureResultLayout.scheduleHide();
        if (fragment.player != null) {
            DLog.debug(
                    "TXVideoPlayerFragment",
                    "onHideGestureView isChangeProgress:" + play
                            + " mVideoPlayerIsPrepare:" + fragment.player.isPrepared()
                            + " willplayTime:" + fragment.playerInfo.willPlayTime);
        }
        // The seek happens only when play is true and the player is prepared and playing;
        // otherwise willPlayTime stays as it is and no seek is made.
        if (play && fragment.player != null && fragment.player.isPrepared() && fragment.player.isPlaying()) {
            if (fragment.dataStatistics != null) {
                fragment.dataStatistics.onSeek(
                        fragment.player.getCurrentPosition(),
                        fragment.playerInfo.willPlayTime);
            }
            // A target of 42000 seeks the video to 42000 ms. The danmaku player gets the same
            // value as a long, and only when danmaku is enabled.
            fragment.player.seekTo(fragment.playerInfo.willPlayTime);
            if (fragment.playerInfo.danmuEnabled) {
                fragment.danmuPlayer.seekTo(fragment.playerInfo.willPlayTime * 1L);
            }
            MainLogicCtrl.statics.reportActivityEventFull(
                    (TActivity) fragment.getActivity(), 1,
                    "",
                    "431", new String[] {
                        "11"
                    });
        }
    }

    @Override
    public void onSeek(int i) {
        DLog.debug("TXVideoPlayerFragment", "adjustPlayProgress adjustTime:"
                + i);
        // With no player, or play state -1, the adjustment is dropped.
        if (fragment.player == null || fragment.player.getPlayState() == -1) {
            return;
        }

        if (fragment.player.isPlaying()) {
            // i is in seconds and willPlayTime in milliseconds, so 10000 with i = -3 becomes 7000.
            // Once the target has reached duration, more forward steps hold it at duration; once
            // it is at 0 or below, more backward steps hold it at 0.
            if (i > 0 && fragment.playerInfo.willPlayTime >= fragment.playerInfo.duration) {
                fragment.playerInfo.willPlayTime = fragment.playerInfo.duration;
            } else if (i < 0 && fragment.playerInfo.willPlayTime <= 0) {
                fragment.playerInfo.willPlayTime = 0;
            } else {
                fragment.playerInfo.willPlayTime = fragment.playerInfo.willPlayTime + i * 1000;
            }
            // The seek bar ignores negative values and clamps to its own duration when it shows
            // the target.
            fragment.seekBar.setCurrentTime(fragment.playerInfo.willPlayTime);
            fragment.showBars(false, false);
            fragment.gestureResultLayout.setGestureProgress(i,
                    fragment.playerInfo.willPlayTime,
                    fragment.playerInfo.duration);
        }
    }
}
