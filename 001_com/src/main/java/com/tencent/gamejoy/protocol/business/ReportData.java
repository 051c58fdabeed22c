/*
 * Wraps a list of report entries in a TBodyReportReq body and signals the outcome by message code
 * alone: 7003 on success and 7002 on failure, each with argument 0 and no payload.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyReportReq;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class ReportData extends QQGameProtocolRequest {
    protected ReportData() {
        super(0, null, null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(7003, 0, null);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(7002, 0, null);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyReportReq req = new TBodyReportReq();
        // params[0] must be an ArrayList, or this cast throws ClassCastException.
        req.reportData = (ArrayList) params[0];
        return req;
    }
}
