package com.tencent.gamejoy.ui.video;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 虚拟按键（导航栏）管理：全屏播放时 start 把虚拟按键收起，stop 让它们重新显示。
 * Only an Activity context has a window to change; with any other context both calls do nothing.
 */
public class VirtualKeyDeviceManager {

    private static final int HIDE_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    private final Context context;

    public VirtualKeyDeviceManager(Context context) {
        this.context = context;
    }

    public void start() {
        View decorView = decorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | HIDE_FLAGS);
        }
    }

    public void stop() {
        View decorView = decorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~HIDE_FLAGS);
        }
    }

    private View decorView() {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            return ((Activity) context).getWindow().getDecorView();
        }
        return null;
    }
}
