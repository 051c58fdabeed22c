package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Send button of the share page: only a signed-in user can send, and a second tap within a second
 * of the last send is ignored.
 */
class LoginCheckClickListener implements View.OnClickListener {

    final ShareLocusPictureActivity activity;

    LoginCheckClickListener(ShareLocusPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!MainLogicCtrl.sybLoginManager.isLoggedIn()) {
            activity.showToast("请先登录");
            return;
        }
        long now = System.currentTimeMillis();
        if (now - ShareLocusPictureActivity.lastSubmitTime < 1000) {
            return;
        }
        ShareLocusPictureActivity.lastSubmitTime = now;
        activity.submitPicture();
    }
}
