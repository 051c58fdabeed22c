/*
 * Click listener that forwards every click to the GameJoy screen's onEntranceClick, whichever view
 * was clicked.
 */
package com.tencent.gamejoy.qqdownloader;

import android.view.View;

class GameJoyClickListener implements View.OnClickListener
{

    final  GameJoy joy;

    GameJoyClickListener(GameJoy joy)
    {
        this.joy = joy;
    }

    @Override
    public void onClick(View view)
    {
        joy.onEntranceClick();
    }

}
