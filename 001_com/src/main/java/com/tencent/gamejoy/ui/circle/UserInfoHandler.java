package com.tencent.gamejoy.ui.circle;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 * Receives the user info that PersonInfoActivity asked for (message 5319) and shows it.
 */
class UserInfoHandler extends Handler {
    final PersonInfoActivity activity;

    UserInfoHandler(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5319: // 用户信息返回
                if (msg.obj instanceof BusinessUserInfo) {
                    activity.updateUserInfo((BusinessUserInfo) msg.obj);
                }
                break;
            default:
                break;
        }
    }
}
