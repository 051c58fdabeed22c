package com.tencent.gamejoy.qqdownloader;

/**
 * Posted 50 ms after onCreate of a fresh or restored screen: main logic and the chat plugin are
 * set up, then the first QIMEI attempt (counted in onCreate) is sent to QMi.
 */
class GameJoyStartupTask implements Runnable
{
    final GameJoy joy;

    GameJoyStartupTask(GameJoy joy)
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
        GameJoy.sendQimeiToQmi();
    }
}
