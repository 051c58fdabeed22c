package com.tencent.gamemgc.framework.eventbus;

/**
 * ProxySubscriber
 * 代理订阅者接口
 **/
public interface ProxySubscriber {
}
