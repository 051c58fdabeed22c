package com.tencent.wegame.web;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.tencent.wegame.framework.opensdk.OpenSDK;
import com.tencent.wegame.web.handler.WebConfigHandler;
import com.tencent.wegame.web.handler.WebOpenInnerPageHandler;
import com.tencent.wegame.web.handler.WebRequestGetGiftHandler;
import com.tencent.wegame.web.handler.WebRequestShareHandler;
import com.tencent.wegame.web.handler.WebShareHandler;

public class WebConfigObserver implements LifecycleObserver {
    private WebShareHandler mShareHandler = new WebShareHandler();
    private WebConfigHandler mConfigHandler = new WebConfigHandler();
    private WebRequestShareHandler mRequestShareHandler = new WebRequestShareHandler();
    private WebRequestGetGiftHandler mWebRequestGetGiftHandler = new WebRequestGetGiftHandler();
    private WebOpenInnerPageHandler mWebOpenInnerPageHandler   = new WebOpenInnerPageHandler();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        OpenSDK.getInstance().registerHandler(mConfigHandler);
        OpenSDK.getInstance().registerHandler(mShareHandler);
        OpenSDK.getInstance().registerHandler(mRequestShareHandler);
        OpenSDK.getInstance().registerHandler(mWebRequestGetGiftHandler);
        OpenSDK.getInstance().registerHandler(mWebOpenInnerPageHandler);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        OpenSDK.getInstance().unregisterHandler(mConfigHandler);
        OpenSDK.getInstance().unregisterHandler(mShareHandler);
        OpenSDK.getInstance().unregisterHandler(mRequestShareHandler);
        OpenSDK.getInstance().unregisterHandler(mWebRequestGetGiftHandler);
        OpenSDK.getInstance().unregisterHandler(mWebOpenInnerPageHandler);
    }
}
