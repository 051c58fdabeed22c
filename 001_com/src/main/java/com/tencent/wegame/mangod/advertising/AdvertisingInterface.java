/*
 * Contract the manager drives: show2 runs an ad and signals completion via the callback, the shown
 * flag blocks re-showing, and skippable steers selection.
 */
package com.tencent.wegame.mangod.advertising;

import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;

public interface AdvertisingInterface {
    /**
     * 显示需要显示的Advertising
     */
    void show2(AppModuleServiceProtocol.AdCallback callback);

    /**
     * 设置广告是否显示
     */
    void setShown(boolean shown);

    /**
     * 获取广告是否显示
     */
    boolean getShown();

    /**
     * 判断广告是否可以被略过
     */
    boolean getSkippable();
}
