package com.tencent.gamejoy.ui.video.live;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.share.ShareActivity;

/**
 * The player's share button in the live room: shares the room's title and number.
 */
class ShareClickListener implements View.OnClickListener {

    final VideoLiveDetailActivity activity;

    ShareClickListener(VideoLiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String title = activity.liveRoom != null ? activity.liveRoom.roomTitle : "";
        ShareActivity.startShareText(activity, "我在看直播：" + title + " (房间号 " + activity.roomId + ")");
        MainLogicCtrl.statics.reportActivityEventFull(activity, 1, activity.roomId, "200", "5");
    }
}
