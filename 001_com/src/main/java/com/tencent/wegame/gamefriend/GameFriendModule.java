/*
 * On module start-up, registers GameFriendServiceProtocolImpl as the implementation class for
 * GameFriendServiceProtocol with the shared WGServiceManager. Lookups of that interface then
 * resolve to this module's class.
 */
package com.tencent.wegame.gamefriend;

import android.content.Context;

import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameFriendServiceProtocol;

public class GameFriendModule implements WGModuleInterface {
    @Override
    public void onInit(Context app) {
        WGServiceManager.getInstance().registerClass(
                GameFriendServiceProtocol.class,
                GameFriendServiceProtocolImpl.class);
    }
}
