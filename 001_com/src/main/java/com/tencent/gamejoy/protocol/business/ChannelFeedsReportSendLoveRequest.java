/*
 * Reports a heart sent to a pindao. packageJceStruct wraps the stored pindao id in a
 * TSendHeartReq. Both callbacks first defer to the base class and then write a debug log; the
 * success log includes the result code and message and the body's result and message.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TSendHeartReq;
import PindaoProto.TSendHeartRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ChannelFeedsReportSendLoveRequest extends QQGameProtocolRequest
{

    public ChannelFeedsReportSendLoveRequest(long pindaoId)
    {
        // No handler is passed, so the base class gets null for it.
        super(28602, null);
        this.pindaoId = pindaoId;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return TSendHeartRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args)
    {
        return new TSendHeartReq(this.pindaoId);
    }

    @Override
    public void onRequestError(int errorCode, String errorMsg)
    {
        super.onRequestError(errorCode, errorMsg);
        DLog.debug("Corwin", "" + errorMsg + errorMsg);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response)
    {
        super.onRequestSuccess(response);
        // The body may be absent, and is then logged as null.
        TSendHeartRsp busiResponse = (TSendHeartRsp)response.getBusiResponse();
        DLog.debug("Corwin", "" + (Integer.valueOf(response.getResultCode())) + response.getResultMsg() + " TSendHeartRsp:" + (busiResponse == null ? null : busiResponse.result + " " + busiResponse.message));
    }

    /**
     * Public and read at packaging, so changing it before the struct is built changes the pindao
     * reported.
     */
    public long pindaoId;
}
