/*
 * Implements GuideServiceProtocol by delegating every call to one Guide held per service instance.
 * All guide requests and the ad flow through it therefore share the same GuideManager state.
 */
package com.tencent.wegame.mangod.guide;

import android.content.Context;

import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.framework.services.business.GuideServiceProtocol;

/**
 * 界面引导以及广告发布相关
 *
 */
public class GuideService implements GuideServiceProtocol {

    private Guide guide = new Guide();

    @Override
    public void showGuide(Context context, String name, Object params) {
        guide.showGuide(context, name, params);
    }

    @Override
    public void showGuideAd(Context context, boolean isFirstShow, AppModuleServiceProtocol.AdCallback adCallback) {
        guide.showGuideAd(context, isFirstShow, adCallback);
    }

    @Override
    public void setGuideShown(String name, boolean shown) {
        guide.setGuideShown(name, shown);
    }
}
