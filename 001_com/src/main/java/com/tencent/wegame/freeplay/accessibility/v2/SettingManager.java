package com.tencent.wegame.freeplay.accessibility.v2;

import android.view.accessibility.AccessibilityEvent;

/**
 * 第二版自动设置的事件入口。这一版的任务都由 SettingManagerV3 执行，这里没有待执行的任务，事件不做处理。
 */
public class SettingManager {

    private static SettingManager instance;

    public static synchronized SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager();
        }
        return instance;
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
        // no v2 task is ever started, so there is nothing to advance
    }
}
