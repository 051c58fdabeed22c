/*
 * On init, registers CreditScoreServiceProtocolImpl with the WGServiceManager singleton as the
 * class bound to CreditScoreServiceProtocol. The context argument is not used.
 */
package com.tencent.wegame.creditscore;

import android.content.Context;

import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CreditScoreServiceProtocol;

public class CreditScoreModule implements WGModuleInterface {
    @Override
    public void onInit(Context context) {
        // 注册服务
        WGServiceManager.getInstance()
                .registerClass(CreditScoreServiceProtocol.class, CreditScoreServiceProtocolImpl.class);
    }
}
