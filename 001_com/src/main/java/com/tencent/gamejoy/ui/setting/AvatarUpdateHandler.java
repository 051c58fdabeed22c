/*
 * Reacts to messages about an avatar upload. For what 1 it takes a picture path from msg.obj,
 * copies it into the self user info when one is found, stores it under the activity's user UIN and
 * saves the user info. Codes 6164 and 6165 only log success or failure, and other codes are
 * ignored.
 */
package com.tencent.gamejoy.ui.setting;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class AvatarUpdateHandler extends Handler {

    AvatarUpdateHandler(GameHallSettingActivity activity) {
        this.activity = activity;
    }

    final GameHallSettingActivity activity;


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                String pictureUrl = (String) msg.obj;
                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo(
                        null);

                if (userInfo != null) {

                    userInfo.setAvatarUrl(pictureUrl);
                }

                // This runs even when no self user info was found, so the path is stored under the
                // UIN in either case.
                MainLogicCtrl.userInfoService.setUserField(activity.userUin, pictureUrl);

                MainLogicCtrl.userInfoService.saveUserInfo(userInfo);
                break;
            }

            case 6164: {
                RLog.debug("ChaoQun", "upload face succecc");
                break;
            }
            case 6165: {
                RLog.debug("ChaoQun", "upload face failed");
                break;
            }
            default:
                break;
        }
    }
}
