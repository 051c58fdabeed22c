/*
 * Runnable posted by DanmuPreparedListener that starts playback on that listener's fragment when
 * the post is handled.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

class PlayAfterPreparedRunnable implements Runnable {

    final DanmuPreparedListener danmuListener;

    PlayAfterPreparedRunnable(DanmuPreparedListener danmuListener) {
        this.danmuListener = danmuListener;
    }

    @Override
    public void run() {
        danmuListener.fragment.play();
    }
}
