/*
 * Wraps a HashMap of operation parameters into a TBodyQmiShowOperationReq. No handler is given,
 * and device info is required.
 */
package com.tencent.gamejoy.protocol.business;

import RalvoMex.TBodyQmiShowOperationReq;
import RalvoMex.TBodyQmiShowOperationRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.HashMap;

public class QmiShowOperationRequest extends QQGameProtocolRequest {
    /**
     * Held as given and handed to the struct constructor at packaging time, so changes made to the
     * map before packaging are included.
     */
    private HashMap operationParams = null;

    public QmiShowOperationRequest(HashMap params) {
        // Only 0x3f3 and a null handler are passed, so the base gets no params; packaging ignores
        // its params anyway.
        super(0x3f3, null);
        operationParams = params;
        setNeedDeviceInfo(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyQmiShowOperationReq req = new TBodyQmiShowOperationReq(this.operationParams);
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyQmiShowOperationRsp.class;
    }
}
