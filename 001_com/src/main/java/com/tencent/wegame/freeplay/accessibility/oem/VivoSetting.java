package com.tencent.wegame.freeplay.accessibility.oem;

import android.app.Activity;

import com.tencent.wegame.freeplay.accessibility.IAccessiblityListener;

/**
 * vivo：状态栏通知屏蔽同样要通知使用权，流程与通用机型相同
 */
public class VivoSetting {

    public static void configureStatusBarShield(Activity activity, IAccessiblityListener listener) {
        UniversalSetting.checkNotificationListener(activity, listener);
    }
}
