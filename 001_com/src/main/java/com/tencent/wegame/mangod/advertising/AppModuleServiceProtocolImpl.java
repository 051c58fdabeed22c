package com.tencent.wegame.mangod.advertising;

import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;

import org.greenrobot.eventbus.EventBus;

/**
 * The app module's service. A closed notice (NoticeActivity) calls initModule, which posts the
 * AdMessage that AdvertisingManager waits for, so the main page's next advertisement gets its turn.
 */
public class AppModuleServiceProtocolImpl implements AppModuleServiceProtocol {

    @Override
    public void initModule() {
        EventBus.getDefault().post(new AdMessage());
    }
}
