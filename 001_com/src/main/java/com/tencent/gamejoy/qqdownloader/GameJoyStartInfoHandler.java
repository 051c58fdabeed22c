package com.tencent.gamejoy.qqdownloader;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.business.start.StartInfoCtrl;

/**
 * Set on StartInfoCtrl while the main screen is resumed. Message 1 says the start response has
 * arrived: the update check that reads it runs once, and the screen stops waiting for it.
 */
class GameJoyStartInfoHandler extends Handler
{
    final GameJoy joy;

    GameJoyStartInfoHandler(GameJoy joy)
    {
        super();
        this.joy = joy;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        if (joy.isFinishing() || joy.destroyed2)
        {
            return;
        }
        switch (msg.what)
        {
            case 1:
                joy.shouldLoadStartInfo = false;
                StartInfoCtrl.clearStatusHandler();
                // 启动信息已到，检查客户端升级
                post(new GameJoyUpdateCheckTask(joy));
                break;
            default:
                break;
        }
    }
}
