package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

/**
 * 全屏时标题栏右侧按钮：打开或关闭弹幕设置
 */
class DanmuSettingClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    DanmuSettingClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.playerFragment != null) {
            activity.playerFragment.showDanmuSettingDialog(activity);
        }
    }
}
