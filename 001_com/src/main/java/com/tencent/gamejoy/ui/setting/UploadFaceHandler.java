/*
 * Handles the result of a face upload. On 5319 it shows the BusinessUserInfo from msg.obj on the
 * activity, on 5320 it logs msg.arg1, and it ignores other codes.
 */
package com.tencent.gamejoy.ui.setting;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class UploadFaceHandler extends Handler {

    UploadFaceHandler(GameHallSettingActivity activity) {
        this.activity = activity;
    }

    final GameHallSettingActivity activity;


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5319: {
                // msg.obj must be a BusinessUserInfo or null here, or the cast throws.
                BusinessUserInfo userInfo = (BusinessUserInfo) msg.obj;
                GameHallSettingActivity.showUserInfo(activity, userInfo);
                RLog.debug("ChaoQun", "upload face sucess");
                break;
            }
            case 5320: {
                RLog.debug("ChaoQun", "upload face failed  " + msg.arg1);
                break;
            }
            default:
                break;
        }
    }
}
