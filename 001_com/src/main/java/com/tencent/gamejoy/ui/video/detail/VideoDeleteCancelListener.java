/*
 * Closes the delete confirmation dialog without deleting anything when its cancel button is
 * tapped; only the dialog is used in onClick, not the activity.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 取消删除
 */
class VideoDeleteCancelListener implements View.OnClickListener {
    final VideoDetailActivity activity;
    final AlertDialogCustom dialog;

    VideoDeleteCancelListener(VideoDetailActivity paramVideoDetailActivity,
            AlertDialogCustom paramAlertDialogCustom) {
        this.activity = paramVideoDetailActivity;
        this.dialog = paramAlertDialogCustom;
    }

    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
