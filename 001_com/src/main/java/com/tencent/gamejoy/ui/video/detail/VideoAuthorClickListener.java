/*
 * Opens the video author's personal center when the author avatar in the detail header is tapped,
 * then reports an activity event.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.video.VideoDetail;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

/**
 * 作者点击事件
 */
class VideoAuthorClickListener implements View.OnClickListener {
    final VideoDetailHeaderPanel headerPanel;
    final VideoDetail detail;

    VideoAuthorClickListener(VideoDetailHeaderPanel paramVideoDetailHeaderPanel,
            VideoDetail paramVideoDetail) {
        this.headerPanel = paramVideoDetailHeaderPanel;
        this.detail = paramVideoDetail;
    }

    public void onClick(View paramView) {
        // bindDetail attaches this listener only when detail.user is non-null.
        PersonCenterActivity.start(this.headerPanel.context, this.detail.user.uid);
        // Casts the panel's context to TActivity, so the panel must be built with a TActivity
        // context or this throws ClassCastException.
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.headerPanel.context, 1, null, "1217",
                new String[] { "03" });
    }
}
