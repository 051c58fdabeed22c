/*
 * Links the danmaku player's ready callback to the video fragment by reading the fragment's player
 * state and its shared playerInfo, which other listeners also change.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.video.VideoDanmuPlayer;

/**
 * Starts playback once danmaku is ready, but only if the video player is already prepared and
 * willPlay is set.
 */
class DanmuPreparedListener implements VideoDanmuPlayer.OnDanmuPreparedListener {

    final VideoTXPlayerFragment fragment;

    DanmuPreparedListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared() {
        // The log prints playerInfo.willPlay under both the willToPlay and the isShouldPlay
        // labels.
        DLog.debug("TXVideoPlayerFragment", "mOnDanPreparedListener have onDanmuPrepared onVideoPrepared "
                        + fragment.player.isPrepared() + ",playerInfo.currentPosition:"
                        + fragment.playerInfo.currentPosition + " willToPlay"
                        + fragment.playerInfo.willPlay + ",isShouldPlay"
                        + fragment.playerInfo.willPlay);
        // If either check fails, this callback starts nothing.
        if (fragment.player.isPrepared() && fragment.playerInfo.willPlay) {
            // play is posted to the fragment's handler, not called directly, so it runs later on
            // that handler's thread, outside this callback.
            fragment.handler.post(new PlayAfterPreparedRunnable(this));
        }
    }
}
