/*
 * Handles only what 1500; any other value is ignored. If apkUpdate is neither checking nor already
 * notified, it marks checking, collects the local APKs and, when there are any, sends a
 * soft-update check with them. joy.pollHandler is cleared after every 1500 message, whether or not
 * a check was sent.
 */
package com.tencent.gamejoy.qqdownloader;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.util.ArrayList;

/**
 * 检查更新的handler消息
 */
class GameJoyUpdateHandler extends Handler
{
    final GameJoy joy;

    GameJoyUpdateHandler(GameJoy joy)
    {
        super();
        this.joy = joy;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 1500:
            {
                RLog.verbose(GameJoy.TAG4, "onresume sendCheckUpdate1");
                if (!MainLogicCtrl.apkUpdate.isUpdateChecking() && !MainLogicCtrl.apkUpdate.isUpdateNotified())
                {
                    RLog.verbose(GameJoy.TAG4, "onresume sendCheckUpdate2");
                    // Set before the list is fetched; this method does not clear it when the list
                    // is empty and no request goes out.
                    MainLogicCtrl.apkUpdate.setCheckingUpdate(true);
                    ArrayList appUpdateInfoList = MainLogicCtrl.apkUpdate.getLocalApks();
                    if ((appUpdateInfoList != null) && (appUpdateInfoList.size() != 0))
                    {
                        RLog.verbose(GameJoy.TAG4, "onresume sendCheckUpdate3");
                        RLog.infoStart("START", "sendCheckUpdate" + " size:" + appUpdateInfoList.size());
                        MainLogicCtrl.protocolSend.checkSoftUpdate(null, appUpdateInfoList, (byte) 1);
                    }
                }
                // Cleared even when the check was skipped.
                joy.pollHandler = null;
                break;
            }
        }
    }
}
