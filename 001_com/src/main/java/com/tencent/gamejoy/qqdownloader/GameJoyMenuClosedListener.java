/*
 * Does the same reset as the transformer's below-5% branch. It acts only while menuInitialized is
 * false, so a close that comes after the transformer has already hidden the items does nothing.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.View;

import com.slidingmenu.SlidingMenu;
import com.tencent.gamejoy.app.RLog;

/**
 * SlidingMenu 关闭的监听事件
 * 
 * 重置菜单为初始化的状态，隐藏菜单项。
 * 这样，每次打开时都能重新播放动画。
 */
class GameJoyMenuClosedListener implements SlidingMenu.OnClosedListener
{
    final  GameJoy joy;

    GameJoyMenuClosedListener(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void onClosed()
    {
        if (!joy.menuInitialized)
        {
            RLog.debug("Robin", "SlidingMenu onClosed to hide slide menu layer");
            // The flag is set again so that the next open replays the item animations.
            joy.menuInitialized = true;

            for (int i = 0; i < joy.menuItemViews.length; i++)
            {
                joy.menuItemViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
