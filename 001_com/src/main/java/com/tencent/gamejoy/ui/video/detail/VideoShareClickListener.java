package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.share.ShareActivity;

/**
 * 分享按钮点击事件
 */
class VideoShareClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    VideoShareClickListener(VideoDetailActivity paramVideoDetailActivity) {
        this.activity = paramVideoDetailActivity;
    }

    public void onClick(View paramView) {
        // Without a loaded detail and videoInfo the click does nothing and is not reported.
        if ((this.activity.videoDetail != null)
                && (this.activity.videoDetail.videoInfo != null)) {
            // When the player's orientation is 2, the share screen is flagged landscape and
            // fullscreen before it starts.
            boolean landscape = this.activity.playerFragment != null
                    && this.activity.playerFragment.playerInfo != null
                    && this.activity.playerFragment.playerInfo.orientation == 2;
            if (landscape) {
                ShareActivity.setLandscape(true);
                ShareActivity.setFullscreen(true);
            }
            ShareActivity.startShareVideoInfo(this.activity,
                    this.activity.videoDetail.videoInfo);
            // The share screen's onCreate runs after this click returns, so this one-shot flag
            // still applies to it: the video's share sheet is fullscreen in either orientation.
            ShareActivity.setFullscreen(true);
            MainLogicCtrl.statics.reportActivityEventCode(this.activity, 1, "",
                    new String[] { "05" });
        }
    }
}
