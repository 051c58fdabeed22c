/*
 * Sends protocol requests through the shared GameJoyProtocolManager instance. Before sending, it
 * stamps any request that is a BaseProtocolRequest with the common parameters held statically on
 * QQGameProtocolRequest.
 */
package com.tencent.gamejoy.app;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.IProtocolAgent;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.gamejoy.protocol.BaseProtocolRequest;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

class DLAppProtocolAgent implements IProtocolAgent {
    final DLApp app;

    DLAppProtocolAgent(DLApp dLApp) {
        this.app = dLApp;
    }

    @Override
    public int sendRequest(ProtocolRequest protocolRequest) {
        // Other ProtocolRequest types are forwarded as they are, without common parameters.
        if (protocolRequest instanceof BaseProtocolRequest) {
            ((BaseProtocolRequest) protocolRequest).setCommonParams(QQGameProtocolRequest.commonParams);
        }
        // Returns whatever int the manager's sendRequest yields.
        return GameJoyProtocolManager.getInstance().sendRequest(protocolRequest);
    }
}
