/*
 * Receives results on the account setup activity's image handler. Codes 6164 and 6165 only log the
 * upload outcome. Code 1 carries the image path queued by AvatarCompressThread and writes it into
 * the user's saved profile.
 */
package com.tencent.gamejoy.ui.login;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class FaceUploadHandler  extends Handler {
    final AccountSetupActivity activity;

    FaceUploadHandler(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 6164:
                RLog.debug("AccountSetupActivity", "upload face succecc");
                break;
            case 6165:
                RLog.debug("AccountSetupActivity", "upload face failed");
                break;
            case 1:
                String faceUrl = (String) msg.obj;
                // The cached self info may be null. In that case the avatar is set only through
                // setUserField, keyed by the login uin, and saveUserInfo receives the null.
                BusinessUserInfo info = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
                if (info != null) {
                    info.setAvatarUrl(faceUrl);
                }
                MainLogicCtrl.userInfoService.setUserField(activity.loginUin, faceUrl);
                MainLogicCtrl.userInfoService.saveUserInfo(info);
        }
    }
}
