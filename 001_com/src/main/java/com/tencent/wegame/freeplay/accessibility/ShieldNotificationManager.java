package com.tencent.wegame.freeplay.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import com.tencent.common.log.TLog;
import com.tencent.wegame.util.AppUtil;

/**
 * 通知屏蔽与无障碍服务的衔接：记住正在运行的服务，接收屏蔽模式 3 下转来的窗口内容变化事件。
 */
public class ShieldNotificationManager {

    private static AccessibilityService service;

    public static void attachToService(AccessibilityService accessibilityService) {
        service = accessibilityService;
    }

    /**
     * vivo、OPPO 的悬浮通知不经过通知监听服务，要在系统设置里关掉，属于特殊设备
     */
    public static boolean isSpecialNotificationDevice() {
        return AppUtil.isVivo() || AppUtil.isOppo();
    }

    /**
     * 只记录游戏中系统界面弹出的通知窗口；不对窗口做任何操作。
     */
    public static void dispatchEvent(AccessibilityEvent event) {
        if (service != null && MyAccessibilityService.gameState && event != null
                && "com.android.systemui".equals(String.valueOf(event.getPackageName()))) {
            TLog.i("ShieldNotificationManager", "system ui window changed while playing: " + event.getClassName());
        }
    }
}
