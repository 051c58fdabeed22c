package com.tencent.gamemgc.framework.eventbus;

/**
 * TopicSubscriber
 * 消息主题订阅器
 **/
public interface TopicSubscriber<T> {
}
