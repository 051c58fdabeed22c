package com.tencent.wegame.freeplay.accessibility.oem;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.freeplay.accessibility.IAccessiblityListener;

/**
 * 通用机型的通知屏蔽：靠通知监听服务拦截通知。已授权时直接成功；未授权时打开“通知使用权”页面，结果为未完成，由用户自行设置。
 */
public class UniversalSetting {

    public static void shieldNotifications(Activity activity, IAccessiblityListener listener) {
        checkNotificationListener(activity, listener);
    }

    /**
     * 短信通知同样由通知监听服务拦截
     */
    public static void shieldMmsNotifications(Activity activity, IAccessiblityListener listener) {
        checkNotificationListener(activity, listener);
    }

    static void checkNotificationListener(Activity activity, IAccessiblityListener listener) {
        boolean enabled = isNotificationListenerEnabled(activity);
        if (!enabled) {
            try {
                activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            } catch (Throwable th) {
                TLog.e("UniversalSetting", "open notification listener settings err " + th.getMessage());
            }
        }
        if (listener != null) {
            listener.onStateChanged(enabled, 0);
        }
    }

    static boolean isNotificationListenerEnabled(Activity activity) {
        String listeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        return !TextUtils.isEmpty(listeners) && listeners.contains(activity.getPackageName() + "/");
    }
}
