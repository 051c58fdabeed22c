/*
 * Opens the player fragment's danmu settings dialog when the option button is tapped and reports
 * an activity event.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * 弹幕设置点击
 */
class VideoDetailOptionClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    VideoDetailOptionClickListener(VideoDetailActivity paramVideoDetailActivity) {
        this.activity = paramVideoDetailActivity;
    }

    public void onClick(View paramView) {
        // With no player fragment yet, the tap does nothing and no event is reported.
        if (this.activity.playerFragment != null) {
            this.activity.playerFragment
                    .showDanmuSettingDialog(this.activity);
            MainLogicCtrl.statics.reportActivityEventFull(this.activity, 1, "", "200",
                    new String[] { "6" });
        }
    }
}
