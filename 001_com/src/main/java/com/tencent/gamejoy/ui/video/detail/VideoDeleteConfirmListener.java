/*
 * Starts the deletion once the user confirms in the dialog: VideoManager is asked to delete the
 * current video by package name and id, and the result goes to the activity's eventHandler.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 确认删除
 */
class VideoDeleteConfirmListener implements View.OnClickListener {
    final VideoDetailActivity activity;
    final AlertDialogCustom dialog;

    VideoDeleteConfirmListener(VideoDetailActivity paramVideoDetailActivity,
            AlertDialogCustom paramAlertDialogCustom) {
        this.activity = paramVideoDetailActivity;
        this.dialog = paramAlertDialogCustom;
    }

    public void onClick(View paramView) {
        // Without both the detail and its videoInfo there is no package name or video id to send,
        // so only a toast appears and the dialog stays open.
        if ((this.activity.videoDetail != null)
                && (this.activity.videoDetail.videoInfo != null)) {
            VideoInfo localVideoInfo = this.activity.videoDetail.videoInfo;
            VideoManager.getInstance().deleteVideo(
                    localVideoInfo.gamePackageName, localVideoInfo.videoId,
                    this.activity.eventHandler);
            this.dialog.dismiss();
            this.activity.showLoadingDialog("正在删除中...");
        } else {
            this.activity.showToast("无法获取信息，暂无法删除");
        }
        // Reported on both branches, whether or not a delete request went out.
        MainLogicCtrl.statics.reportActivityEventCode(this.activity, 1, "", new String[] { "13" });
    }
}
