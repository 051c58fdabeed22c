/*
 * Stores the received config string in PluginConstant.pfKey, which PlatformFactory.getSubtitle
 * returns, and logs it; result is not checked, so each call replaces the earlier value.
 */
package com.tencent.qqgame.chatgame;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgamemi.data.GetConfigCallback;

final class GangSignRecordConfigCallback implements GetConfigCallback {
    public void getConfig(int result, String config) {
        PluginConstant.pfKey = config;

        LogUtil.i("MainPlugin", "gangSignRecord " + config);
    }
}
