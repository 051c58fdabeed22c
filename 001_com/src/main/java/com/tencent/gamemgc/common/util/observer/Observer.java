package com.tencent.gamemgc.common.util.observer;

/**
 * 观察者：被观察的对象变化时收到新值
 */
public interface Observer<T> {
    void update(T data);
}
