package com.tencent.wegame.freeplay;

import android.content.Context;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.utils.ProcessUtils;
import com.tencent.wegame.freeplay.config.ConfigMgr;
import com.tencent.wegame.freeplay.config.pojo.ShieldNotificationSetting;

/**
 * 免打扰（游戏中屏蔽）用到的进程信息：当前进程名，以及接收游戏状态轮询的游戏插件包名。
 */
public class ProcessUtil {

    /**
     * 游戏插件的包名，轮询广播 com.tencent.tgp.wzry.gameplugin.msg 只发给它。
     */
    public static final String pluginPackageName = "com.tencent.tgp.wzry.gameplugin";

    public static String getProcessName() {
        return ProcessUtils.GetCurrentProcessName(ContextHolder.getApplicationContext());
    }

    /**
     * 被轮询游戏状态的应用，即游戏插件。
     */
    public static String getPollingApp() {
        return pluginPackageName;
    }

    /**
     * 游戏中是否拦截这个应用的通知：它在通知屏蔽配置的包名单里。
     */
    public static boolean isShieldedPackage(Context context, String packageName) {
        ShieldNotificationSetting.NotificationStrConfig config = ConfigMgr.getInstance().getNotificationStrConfig(context);
        return config != null && config.shieldPkgs != null && config.shieldPkgs.contains(packageName);
    }
}
