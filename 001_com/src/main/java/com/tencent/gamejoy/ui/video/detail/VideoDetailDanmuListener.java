/*
 * Hides the activity's comment panel while a danmu is being sent and brings it back afterwards.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;

class VideoDetailDanmuListener implements VideoTXPlayerFragment.OnSendDanmuListener {
    final VideoDetailActivity activity;

    VideoDetailDanmuListener(VideoDetailActivity paramVideoDetailActivity) {
        this.activity = paramVideoDetailActivity;
    }

    @Override
    public void onDanmuSendEnd() {
        // The panel reappears only when screenMode is 1; in any other mode it stays hidden after
        // sending.
        if (this.activity.screenMode == 1) {
            this.activity.commentPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDanmuSendStart() {
        this.activity.commentPanel.setVisibility(View.GONE);
    }
}
