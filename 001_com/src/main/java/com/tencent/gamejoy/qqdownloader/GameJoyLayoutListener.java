/*
 * Global-layout listener that calls initEntranceAnimators on the first layout pass only; this
 * instance's done flag turns every later pass into a no-op.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.ViewTreeObserver;

/**
 * 全局布局监听
 */
class GameJoyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final  GameJoy joy;

    private boolean done;

    GameJoyLayoutListener(GameJoy joy)
    {
        this.joy = joy;
        this.done = false;
    }

    @Override
    public void onGlobalLayout()
    {
        // 使用done标识，启动动画只初始化一次
        if (!done)
        {
            joy.initEntranceAnimators();
            done = true;
        }
    }
}
