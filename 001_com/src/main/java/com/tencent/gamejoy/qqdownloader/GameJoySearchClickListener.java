/*
 * On any click, opens the search activity from the GameJoy context, then reports page code "00"
 * against the static GameJoy.instance and event 320.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.search.newsearch.CommSearchActivity;

class GameJoySearchClickListener implements View.OnClickListener
{

    final  GameJoy joy;

    GameJoySearchClickListener(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void onClick(View view)
    {
        CommSearchActivity.start(joy);

        MainLogicCtrl.statics.reportActivityPage(GameJoy.instance, new String[]
                { "00" });
        MainLogicCtrl.statics.reportEvent(320);
    }
}
