package com.tencent.wegame.mangod;

import android.text.TextUtils;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ConfigServiceProtocol;

/**
 * Switches read from the MTA online configuration (ConfigServiceProtocol).
 */
public class MTAConfig {

    /**
     * Whether the game friend tab is shown: online config "isShowGameFriend" other than "0".
     * Off when there is no config service or no such config.
     */
    public static boolean isEnabled() {
        ConfigServiceProtocol serviceProtocol = WGServiceManager.getService(ConfigServiceProtocol.class);
        String isShowGameFriend = serviceProtocol != null ? serviceProtocol.getConfig("isShowGameFriend", "0") : "0";
        return !TextUtils.equals(isShowGameFriend, "0");
    }
}
