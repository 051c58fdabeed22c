package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Intent;

/**
 * Intent naming a FloatPanel class to start, with its launch mode (1: standard, 2: single top,
 * 3: single task).
 */
public class FloatViewIntent extends Intent {

    private int launchMode = 1;

    public int getLaunchMode() {
        return launchMode;
    }

    public void setLaunchMode(int launchMode) {
        this.launchMode = launchMode;
    }
}
