/*
 * Declares guide display by type with arbitrary data, a guide ad that reports through
 * AppModuleServiceProtocol.AdCallback, and a call that marks a guide type as shown.
 */
package com.tencent.wegame.framework.services.business;

import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface GuideServiceProtocol extends WGServiceProtocol {

    void showGuide(Context context, String guideType, Object guideData);

    void showGuideAd(Context context, boolean adOneTime, AppModuleServiceProtocol.AdCallback adCallback);

    void setGuideShown(String guideType, boolean oneTime);

}
