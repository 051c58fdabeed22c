package com.tencent.gamemgc.framework.eventbus;

/**
 * Subscriber 订阅者接口
 *
 * @param <T> 订阅者代表的消息类型
 */
public interface Subscriber<T> {
}
