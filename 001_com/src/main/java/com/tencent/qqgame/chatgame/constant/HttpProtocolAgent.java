/*
 * Attaches the plugin's shared protocol runtime configuration to each outgoing request, then
 * passes the request to HttpProtocolManager.sendRequest and returns that call's int result
 * unchanged.
 */
package com.tencent.qqgame.chatgame.constant;

import com.tencent.component.protocol.IProtocolAgent;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;

/**
 * 发送前为请求设置插件的协议运行时配置
 */
final class HttpProtocolAgent implements IProtocolAgent {

    @Override
    public int send(ProtocolRequest request) {
        // Requests of other types are still sent, but no runtime configuration is attached here.
        if (request instanceof BaseProtocolRequest) {
            BaseProtocolRequest req = (BaseProtocolRequest) request;
            req.setRuntimeConfig(PluginConstant.getRuntimeConfig());
        }

        return HttpProtocolManager.sendRequest(request);
    }
}
