package com.tencent.component.net.socket;

import com.tencent.component.annotation.PluginApi;

/**
 * 一次发送的进度与结果
 */
@PluginApi
public interface ISocketSenderListener {

    void onStart(int seq);

    void onProgressChanged(long progress, long total, int seq);

    void onSendSuccuess(int seq);

    void onSendFailed(int seq, int networkCode);
}
