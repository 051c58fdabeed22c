/*
 * Registers a fixed set of ten OpenSDK handlers while the owning lifecycle is started and
 * unregisters them when it stops. Each handler is created once per observer, so the same instances
 * are passed to registerHandler and unregisterHandler. WebActivity adds one of these in its
 * constructor, so its handlers are in place only between its ON_START and ON_STOP events.
 */
package com.tencent.wegame.web;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.tencent.gamejoy.opensdk.JumpToBizProfileHandler;
import com.tencent.gamejoy.opensdk.PageJumperHandler;
import com.tencent.gamejoy.opensdk.WebApiHandler;
import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.web.handler.ThirdAppOpenHandler;
import com.tencent.wegame.web.handler.WebConfigHandler;
import com.tencent.wegame.web.handler.WebOpenFuncHandler;
import com.tencent.wegame.web.handler.WebOpenInnerPageHandler;
import com.tencent.wegame.web.handler.WebRequestGetGiftHandler;
import com.tencent.wegame.web.handler.WebRequestShareHandler;
import com.tencent.wegame.web.handler.WebShareHandler;

/**
 * Needs to be added to a Lifecycle; its annotated methods run on that lifecycle's events.
 */
public class WebConfigObserver implements LifecycleObserver {
    /**
     * Held in fields so onStop can unregister the exact objects that onStart registered.
     */
    private WebShareHandler mShareHandler = new WebShareHandler();
    private WebConfigHandler mConfigHandler = new WebConfigHandler();
    private WebRequestShareHandler mRequestShareHandler = new WebRequestShareHandler();
    private WebRequestGetGiftHandler mWebRequestGetGiftHandler = new WebRequestGetGiftHandler();
    private WebOpenInnerPageHandler mWebOpenInnerPageHandler   = new WebOpenInnerPageHandler();
    private WebOpenFuncHandler mWebOpenFuncHandler = new WebOpenFuncHandler();
    private PageJumperHandler mPageJumperHandler = new PageJumperHandler();
    private WebApiHandler mWebApiHandler = new WebApiHandler();
    private JumpToBizProfileHandler mJumpToBizProfileHandler = new JumpToBizProfileHandler();
    private ThirdAppOpenHandler mThirdAppOpenHandler = new ThirdAppOpenHandler();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        OpenSDK.getInstance().registerHandler(mConfigHandler);
        OpenSDK.getInstance().registerHandler(mShareHandler);
        OpenSDK.getInstance().registerHandler(mRequestShareHandler);
        OpenSDK.getInstance().registerHandler(mWebRequestGetGiftHandler);
        OpenSDK.getInstance().registerHandler(mWebOpenInnerPageHandler);
        OpenSDK.getInstance().registerHandler(mWebOpenFuncHandler);
        OpenSDK.getInstance().registerHandler(mPageJumperHandler);
        OpenSDK.getInstance().registerHandler(mWebApiHandler);
        OpenSDK.getInstance().registerHandler(mJumpToBizProfileHandler);
        OpenSDK.getInstance().registerHandler(mThirdAppOpenHandler);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        OpenSDK.getInstance().unregisterHandler(mConfigHandler);
        OpenSDK.getInstance().unregisterHandler(mShareHandler);
        OpenSDK.getInstance().unregisterHandler(mRequestShareHandler);
        OpenSDK.getInstance().unregisterHandler(mWebRequestGetGiftHandler);
        OpenSDK.getInstance().unregisterHandler(mWebOpenInnerPageHandler);
        OpenSDK.getInstance().unregisterHandler(mWebOpenFuncHandler);
        OpenSDK.getInstance().unregisterHandler(mPageJumperHandler);
        OpenSDK.getInstance().unregisterHandler(mWebApiHandler);
        OpenSDK.getInstance().unregisterHandler(mJumpToBizProfileHandler);
        OpenSDK.getInstance().unregisterHandler(mThirdAppOpenHandler);
    }
}
