/*
 * Declares a module initialization hook, plus the AdCallback that GuideServiceProtocol.showGuideAd
 * reports ad completion through.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface AppModuleServiceProtocol extends WGServiceProtocol {
    void initModule();

    interface AdCallback {
        void onAdCompleted();
    }
}
