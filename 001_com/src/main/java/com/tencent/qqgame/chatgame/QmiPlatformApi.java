/*
 * Answers IPlatformApi from the wrapped QMiApi: uin is forwarded as is, the open id maps to the
 * syb account, and the open token maps to the current package name.
 */
package com.tencent.qqgame.chatgame;

import com.tencent.qqgamemi.plugin.api.QMiApi;

/**
 * 适配平台接口
 */
public class QmiPlatformApi implements IPlatformApi {
    private QMiApi api = null;

    public QmiPlatformApi(QMiApi api) {
        this.api = api;
    }

    @Override
    public long getUin() {
        return this.api.getUin();
    }

    @Override
    public String getOpenId() {
        return this.api.getSybAccount();
    }

    @Override
    public String getOpenToken() {
        return this.api.getCurrentPackageName();
    }

    @Override
    public int getLoginType() {
        // The server type is asked for only when the helper version is 400 or higher; for example,
        // version 350 gives 1.
        return (MainPlugin.mainPlugin.getPluginHelper().currentVersion() >= 400) ? this.api.getServerType()
                : 1;
    }
}
