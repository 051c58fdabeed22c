package com.tencent.component.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 屏幕关闭时把应用记为进入后台；屏幕打开后由下一次 Activity resume 回到前台
 */
class ScreenReceiver extends BroadcastReceiver {

    private final GameJoyBaseApplication application;

    ScreenReceiver(GameJoyBaseApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            application.enterBackground();
        }
    }
}
