/*
 * Registers the user module's four service implementations with the service manager when the
 * module starts, so other code can look them up by their protocol interfaces.
 */
package com.tencent.wegame.user;

import android.content.Context;

import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.BatchGetUserServiceProtocol;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.TokenServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

public class UserModuleInterfaceImpl implements WGModuleInterface {

    @Override
    public void onInit(Context ctx) {
        WGServiceManager.getInstance().registerInstance(GetUserChannelInfoServiceProtocol.class, new GetUserChannelInfoServiceProtocolImpl());
        // UserService's constructor looks up SessionServiceProtocol and begins observing its state
        // at once. The session service must therefore already be obtainable from the manager when
        // onInit runs.
        WGServiceManager.getInstance().registerInstance(UserServiceProtocol.class, new UserService());
        WGServiceManager.getInstance().registerInstance(TokenServiceProtocol.class, new TokenService());
        WGServiceManager.getInstance().registerInstance(BatchGetUserServiceProtocol.class, new BatchGetUserServiceProtocolImpl());
    }
}
