/*
 * Handler for a PersonInfoPanel's background image: what 1 carries a new background URL to show
 * and to store in the cached user info, while 6164 and 6165 only log the upload result. It is
 * built without a Looper, so it uses the looper of the thread that creates it.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class PersonInfoBgHandler extends Handler {
    final PersonInfoPanel panel;

    PersonInfoBgHandler(PersonInfoPanel personinfopanel) {
        panel = personinfopanel;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // new background picked: show it and store it in the cached user info
            case 1:
                String backgroundurl = (String) msg.obj;

                RLog.debug("Haoran", backgroundurl);
                // The image is set and the progress indicator hidden before any server result is
                // handled.
                panel.bgImage.setAsyncImageUrl(backgroundurl);

                panel.setProgressVisible(false);
                // The cached info is read with false and null. The URL is written only when both
                // the info and the URL are non-null, but saveUserInfo runs either way, even with a
                // null info.
                BusinessUserInfo bususerInfo = MainLogicCtrl.userInfoService.getUserInfo(
                        panel.userId, false, null);
                if (bususerInfo != null && backgroundurl != null) {
                    bususerInfo.setBgUrl(backgroundurl);
                }
                MainLogicCtrl.userInfoService.saveUserInfo(bususerInfo);
                break;
            case 6165:
                // arg1 holds the failure code, which is only logged.
                RLog.debug("Haoran", "updat bg failed errorCode :  " + msg.arg1);
                break;
            case 6164:
                RLog.debug("Haoran", "updat bg success");
                break;
        }

    }

}
