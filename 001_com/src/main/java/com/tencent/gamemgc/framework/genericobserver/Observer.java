package com.tencent.gamemgc.framework.genericobserver;

/**
 * Observer
 * <p/>
 * 观察者接口
 **/
public interface Observer<DATA> {
}
