/*
 * Handler bound to the looper of the thread that constructs it. handleMessage returns early once
 * the GameJoy screen is finishing or destroyed2 is set, and does nothing further for any message.
 */
package com.tencent.gamejoy.qqdownloader;

import android.os.Handler;
import android.os.Message;

class GameJoyIdleHandler extends Handler
{
    final  GameJoy joy;

    GameJoyIdleHandler(GameJoy joy)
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
    }
}
