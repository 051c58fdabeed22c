/*
 * Handles a tap on one avatar in the header's row of users who liked the video: it opens that
 * user's personal center and records a statistics event.
 */
package com.tencent.gamejoy.ui.video.detail;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

/**
 * 点赞用户头像点击
 */
class LikeUserClickListener implements View.OnClickListener {
    final VideoDetailHeaderPanel headerPanel;
    final User user;

    LikeUserClickListener(VideoDetailHeaderPanel paramVideoDetailHeaderPanel, User paramUser) {
        this.headerPanel = paramVideoDetailHeaderPanel;
        this.user = paramUser;
    }

    public void onClick(View paramView) {
        // Starts the screen with the application context, not the panel's context, and reads the
        // uid at tap time.
        PersonCenterActivity.start(DLApp.getAppContext(), this.user.uid);
        MainLogicCtrl.statics.reportEventWithValue(2005, 1);
    }
}
