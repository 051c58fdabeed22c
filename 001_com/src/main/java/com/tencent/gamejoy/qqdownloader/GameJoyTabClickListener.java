/*
 * Tab views carry their page index as a tag; a click passes that index to switchToPage with true.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.View;

class GameJoyTabClickListener implements View.OnClickListener
{
    final GameJoy joy;

    GameJoyTabClickListener(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void onClick(View v)
    {
        // 自定义的选项卡，点击事件
        Integer flag = (Integer) v.getTag();

        // 切换viewpage
        joy.switchToPage(flag, true);
    }
}
