package com.tencent.wglogin.authsuite.util;

/**
 * 网络连接变化的观察者，见{@link NetStateReceiver}
 */
public interface NetChangeObserver {
    void onNetConnected();

    void onNetDisconnected();
}
