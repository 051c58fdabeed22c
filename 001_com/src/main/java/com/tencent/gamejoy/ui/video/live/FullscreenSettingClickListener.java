package com.tencent.gamejoy.ui.video.live;

import android.view.View;

/**
 * The setting button on the fullscreen player's title bar (shown while danmu are in use): opens
 * or closes the player's danmu settings; a touch elsewhere closes them (dispatchTouchEvent).
 */
class FullscreenSettingClickListener implements View.OnClickListener {

    final VideoLiveDetailActivity activity;

    FullscreenSettingClickListener(VideoLiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.playerFragment != null) {
            activity.playerFragment.showDanmuSettingDialog(activity);
        }
    }
}
