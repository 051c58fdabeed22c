/*
 * Reacts to the outcome of a delete request by hiding the loading dialog and showing a toast.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.os.Handler;
import android.os.Message;

/**
 * 删除结果返回
 */
class VideoDeleteResultHandler extends Handler {
    final VideoDetailActivity activity;

    VideoDeleteResultHandler(VideoDetailActivity paramVideoDetailActivity) {
        this.activity = paramVideoDetailActivity;
    }

    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
        // The success path also finishes the activity; the failure path (8413) leaves it open, and
        // other message codes are ignored.
        case 8412:
            this.activity.hideLoading();
            this.activity.showToast("删除视频成功");
            this.activity.finish();
            return;
        case 8413:
            this.activity.hideLoading();
            this.activity.showToast("删除视频失败");
            return;
        default:
            return;
        }
    }
}
