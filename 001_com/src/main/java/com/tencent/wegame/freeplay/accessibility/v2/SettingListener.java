package com.tencent.wegame.freeplay.accessibility.v2;

/**
 * 自动设置任务的结果回调
 */
public interface SettingListener {
    void onResult(boolean success);
}
