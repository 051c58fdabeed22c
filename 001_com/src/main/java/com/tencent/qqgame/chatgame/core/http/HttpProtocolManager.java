/*
 * Forwards protocol requests to the shared DefaultGameJoyProtocolManager. That manager is
 * initialised with PluginConstant.context once, when this class first loads, so the context must
 * be set before then.
 */
package com.tencent.qqgame.chatgame.core.http;

import com.tencent.component.protocol.DefaultGameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

public class HttpProtocolManager {
    static {
        DefaultGameJoyProtocolManager.getInstance().init(PluginConstant.context);
    }

    public static int sendRequest(ProtocolRequest request) {
        return DefaultGameJoyProtocolManager.getInstance().sendRequest(request);
    }
}
