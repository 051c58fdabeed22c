package com.tencent.gamejoy.qqdownloader;

/**
 * Like GameJoyIdleHandler: only checks activity state, and refreshes the menu's user info while
 * the screen is alive.
 */
class GameJoyIdleTask implements Runnable
{
    final GameJoy joy;

    GameJoyIdleTask(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void run()
    {
        if (joy.isFinishing() || joy.destroyed2)
        {
            return;
        }
        joy.refreshUserInfo();
    }
}
