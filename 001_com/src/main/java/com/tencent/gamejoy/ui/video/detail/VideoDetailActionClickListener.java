/*
 * Asks the activity to show its delete confirmation when the action button is tapped, then reports
 * an activity event; deletion itself does not start here.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * 点击后弹出删除确认
 */
class VideoDetailActionClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    VideoDetailActionClickListener(VideoDetailActivity paramVideoDetailActivity) {
        this.activity = paramVideoDetailActivity;
    }

    public void onClick(View paramView) {
        this.activity.showDeleteConfirm();
        MainLogicCtrl.statics.reportActivityEventCode(this.activity, 1, "", new String[] { "12" });
    }
}
