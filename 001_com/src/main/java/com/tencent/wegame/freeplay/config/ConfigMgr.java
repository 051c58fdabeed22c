package com.tencent.wegame.freeplay.config;

import android.content.Context;

import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.freeplay.config.pojo.CaptureConfig;
import com.tencent.wegame.freeplay.config.pojo.MMSAccInfoList;
import com.tencent.wegame.freeplay.config.pojo.ShieldNotificationSetting;

public class ConfigMgr {

    ConfigHelper configHelper = new ConfigHelper();

    private ShieldNotificationSetting.NotificationStrConfig notificationStrConfig;

    CaptureConfig.CapDelayConfig capDelayConfig;

    MMSAccInfoList.MMSAccConfig mmsAccConfig;

    private static ConfigMgr instance;

    private ConfigMgr() {

    }

    public static final synchronized ConfigMgr getInstance() {
        if (instance == null) {
            instance = new ConfigMgr();
        }
        return instance;
    }

    public synchronized ShieldNotificationSetting.NotificationStrConfig getNotificationStrConfig(final Context context) {
        if (notificationStrConfig != null) {
            return notificationStrConfig;
        }
        notificationStrConfig = configHelper.getConfig(context, "shield_noti.config", ShieldNotificationSetting.class);

        AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                ShieldNotificationSetting.NotificationStrConfig notificationStrConfig = configHelper.fetchRemoteConfig(context, "http://config-cdn.example/global_config/screen_cap_confirm.config", ShieldNotificationSetting.class, "shield_noti.config");
                synchronized (ConfigMgr.this) {
                    if (ShieldNotificationSetting.NotificationStrConfig.isValid(notificationStrConfig)) {
                        ConfigMgr.this.notificationStrConfig = notificationStrConfig;
                    }
                }
            }
        });

        return notificationStrConfig;
    }

}
