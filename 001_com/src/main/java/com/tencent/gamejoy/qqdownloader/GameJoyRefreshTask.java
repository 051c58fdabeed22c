/*
 * Runnable that calls the static sendQimeiToQmi without reading its stored GameJoy reference or
 * changing the request counter.
 */
package com.tencent.gamejoy.qqdownloader;

class GameJoyRefreshTask implements Runnable
{

    final  GameJoy joy;

    GameJoyRefreshTask(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void run()
    {
        GameJoy.sendQimeiToQmi();
    }
}
