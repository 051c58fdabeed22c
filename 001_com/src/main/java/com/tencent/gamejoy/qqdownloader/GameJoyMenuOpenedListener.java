/*
 * Open handler that animates the items only if menuInitialized is still set, meaning the
 * transformer has not already animated them during the slide. It clears the flag and plays
 * menu_anim_out on each item. The page report with code "01" and refreshUserInfo run on every
 * open, whatever the flag.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.slidingmenu.SlidingMenu;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * SlidingMenu 打开的监听事件
 * 
 * 菜单初始化为closed的状态，打开后才显示菜单项并播放动画。
 */
class GameJoyMenuOpenedListener implements SlidingMenu.OnOpenedListener
{
    final GameJoy joy;

    GameJoyMenuOpenedListener(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void onOpened()
    {
        if (joy.menuInitialized)
        {
            RLog.debug("Robin", "SlidingMenu onOpened to show animation");
            joy.menuInitialized = false;

            for (int i = 0; i < joy.menuItemViews.length; i++)
            {
                // 显示菜单项
                joy.menuItemViews[i].setVisibility(View.VISIBLE);

                // 这里加载从左到右进入的动画
                Animation animation = AnimationUtils.loadAnimation(joy, R.anim.menu_anim_out);
                // 100 ms per index, twice the transformer's stagger: for example, item 2 starts at
                // 200 ms.
                animation.setStartOffset(i * 100);
                joy.menuItemViews[i].setAnimation(animation);
            }
        }
        // Reports against the static GameJoy.instance rather than the joy field.
        MainLogicCtrl.statics.reportActivityPage(GameJoy.instance, new String[]
        { "01" });
        joy.refreshUserInfo();
    }
}
