package com.tencent.wegame.freeplay.config;

import android.content.Context;

import com.tencent.common.log.TLog;
import com.tencent.wegame.freeplay.config.pojo.CaptureConfig;

class CapDelayRunnable implements Runnable {
    Context context;

    ConfigMgr configMgr;

    @Override
    public void run() {
        TLog.i("ConfigMgr", "start thread get capDelay");
        CaptureConfig.CapDelayConfig capDelayConfig1 = configMgr.configHelper.getConfig(context, "cap_deleay.config", CaptureConfig.class);
        synchronized (configMgr) {
            if (CaptureConfig.CapDelayConfig.isValid(capDelayConfig1)) {
                configMgr.capDelayConfig = capDelayConfig1;
            }
        }
        CaptureConfig.CapDelayConfig capDelayConfig = configMgr.configHelper.fetchRemoteConfig(context, "http://config-cdn.example/global_config/cap_deleay.config", CaptureConfig.class, "cap_deleay.config");
        synchronized (configMgr) {
            if (CaptureConfig.CapDelayConfig.isValid(capDelayConfig)) {
                configMgr.capDelayConfig = capDelayConfig;
            }
        }
    }
}
