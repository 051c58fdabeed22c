package com.tencent.component.protocol;

import com.tencent.component.annotation.PluginApi;

/**
 * 协议回调监听器
 */
@PluginApi
public interface ProtocolRequestListener {

    /**
     * 请求成功
     */
    @PluginApi
    void onRequestSucessed(int threadId, ProtocolRequest request, ProtocolResponse response);

    /**
     * 请求失败
     */
    @PluginApi
    void onRequestFailed(int threadId, ProtocolRequest request, ProtocolResponse response);
}
