/*
 * On module init, registers RaceCountProtocolImpl as the class for RaceCountProtocol with the
 * shared service manager, so that protocol can be supplied through it.
 */
package com.tencent.wegame.racecount;

import android.content.Context;

import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.RaceCountProtocol;

public class RaceCountModuleInterfaceImpl implements WGModuleInterface {
    @Override
    public void onInit(Context ctx) {
        WGServiceManager wgServiceManager = WGServiceManager.getInstance();
        wgServiceManager.registerClass(RaceCountProtocol.class, RaceCountProtocolImpl.class);
    }
}
