/*
 * Deferred task that hides the player bars only when play state is 2 and the danmaku settings
 * dialog is absent or not showing.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import com.tencent.gamejoy.app.DLog;

class HideBarRunnable implements Runnable {

    final VideoTXPlayerFragment fragment;

    HideBarRunnable(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Checked when the task runs, not when it was posted.
        if (fragment.player.getPlayState() == 2
                && (fragment.danmuSettingDialog == null || !fragment.danmuSettingDialog
                        .isShowing())) {
            DLog.debug("TXVideoPlayerFragment", "DO scheduleToHideBar");
            fragment.showBars(false, false);
        }
    }
}
