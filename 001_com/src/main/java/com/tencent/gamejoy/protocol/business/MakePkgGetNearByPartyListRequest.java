/*
 * Lists parties near the caller for a given game and play type. packageJceStruct reads the
 * location bytes, a Short type, an Integer game id and a play-type String from extraData[0] to
 * extraData[3], and wraps the first two in TLocationInfo. Success sends 6102 with the sequence
 * number, the timestamp and the body. Failure sends 6103 with the code, the sequence number and
 * the text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetNearByPartyListReq;
import TelreZo.TBodyGetNearByPartyListRsp;
import TelreZo.TLocationInfo;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class MakePkgGetNearByPartyListRequest extends QQGameProtocolRequest {

    protected MakePkgGetNearByPartyListRequest() {
        super(0, null, (Object[])null);
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyGetNearByPartyListReq req = new TBodyGetNearByPartyListReq();
        TLocationInfo loc = new TLocationInfo();
        loc.lbsData = (byte[]) extraData[0];
        // The type must be boxed as a Short, so an Integer fails the cast.
        loc.lbsDataType = (Short) extraData[1];
        req.locInfo = loc;
        req.iGameId = (Integer) extraData[2];
        req.sPlayType = (String) extraData[3];
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(6102, 
                getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        sendMessage(6103,
                errCode, getSeqNo(), errMsg );
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetNearByPartyListRsp.class;
    }

}
