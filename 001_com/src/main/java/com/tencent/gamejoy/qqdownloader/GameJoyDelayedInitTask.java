package com.tencent.gamejoy.qqdownloader;

/**
 * Posted 3000 ms after onCreate: the work that need not hold up the first frames, the installed
 * apps' update check, is asked of updateHandler (message 1500).
 */
class GameJoyDelayedInitTask implements Runnable
{
    final GameJoy joy;

    GameJoyDelayedInitTask(GameJoy joy)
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
        joy.updateHandler.sendEmptyMessage(1500);
    }
}
