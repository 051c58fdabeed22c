/*
 * Stores the received config string in PluginConstant.payToken, which
 * PlatformFactory.getVersionName returns, and logs it; result is not checked, so every call
 * overwrites the value.
 */
package com.tencent.qqgame.chatgame;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgamemi.data.GetConfigCallback;

final class GangGiftUrlConfigCallback implements GetConfigCallback {
    public void getConfig(int result, String config) {
        PluginConstant.payToken = config;

        LogUtil.i("MainPlugin", "gangGiftUrl " + config);
    }
}
