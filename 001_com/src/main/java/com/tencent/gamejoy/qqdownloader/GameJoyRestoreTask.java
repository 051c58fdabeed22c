package com.tencent.gamejoy.qqdownloader;

/**
 * Posted when the screen is recreated from saved state: main logic and the chat plugin are set
 * up again (the process may have been restarted) and the menu's user info is refreshed.
 */
class GameJoyRestoreTask implements Runnable
{
    final GameJoy joy;

    GameJoyRestoreTask(GameJoy joy)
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
        new ChatInitRunnable(joy).run();
        joy.refreshUserInfo();
    }
}
