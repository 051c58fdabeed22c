/*
 * Runnable holding a GameJoy reference; run makes a single call on that screen's slidingMenu,
 * passing false.
 */
package com.tencent.gamejoy.qqdownloader;

class GameJoyHideTask implements Runnable
{
    final GameJoy joy;

    GameJoyHideTask(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void run()
    {  
        // 隐藏菜单
        joy.slidingMenu.c(false);
    }
}
