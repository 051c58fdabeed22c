package com.tencent.wegame.freeplay.config;

import android.content.Context;

import com.tencent.common.log.TLog;
import com.tencent.wegame.freeplay.config.pojo.MMSAccInfoList;

class MmsAccRunnable implements Runnable {

    ConfigMgr configMgr;

    Context context;

    @Override
    public void run() {
        TLog.i("ConfigMgr", "start thread getMMSAccConfig");
        MMSAccInfoList.MMSAccConfig config = configMgr.configHelper.fetchRemoteConfig(context, "http://config-cdn.example/global_config/shield_sms.config", MMSAccInfoList.class, "shield_sms.config");
        synchronized (configMgr) {
            if (config != null) {
                configMgr.mmsAccConfig = config;
            }
        }
    }

}
