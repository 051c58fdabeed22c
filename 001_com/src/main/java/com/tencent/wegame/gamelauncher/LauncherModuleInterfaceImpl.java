/*
 * Module entry point. On init it registers the implementation classes for the game-launch and
 * game-detail service interfaces with WGServiceManager, so later getService lookups resolve to
 * them. It also adds a WebLaunchGameHandler to OpenSDK's handlers.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;

import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameDetailInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.GameLaunchServiceProtocol;
import com.tencent.wegame.gamelist.GameDetailInfoServiceProtocolImpl;

public class LauncherModuleInterfaceImpl implements WGModuleInterface {
    @Override
    public void onInit(Context application) {
        WGServiceManager.getInstance().registerClass(GameLaunchServiceProtocol.class, GameLaunchServiceProtocolImpl.class);
        WGServiceManager.getInstance().registerClass(GameDetailInfoServiceProtocol.class, GameDetailInfoServiceProtocolImpl.class);
        OpenSDK.getInstance().registerHandler(new WebLaunchGameHandler());

    }
}
