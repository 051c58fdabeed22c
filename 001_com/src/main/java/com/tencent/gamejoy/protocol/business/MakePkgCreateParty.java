/*
 * Creates a party at the caller's location. packageJceStruct expects five arguments: the location
 * bytes, their Short type, an Integer game id, a play-type String and an Integer player limit. The
 * party name and the hall client data go out as empty strings. Success sends 6104 with the
 * sequence number, the timestamp and the body, and failure sends 6105.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCreatePartyReq;
import TelreZo.TBodyCreatePartyRsp;
import TelreZo.TLocationInfo;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class MakePkgCreateParty extends QQGameProtocolRequest {

    protected MakePkgCreateParty() {
        super(0, null, (Object[])null);
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyCreatePartyReq req = new TBodyCreatePartyReq();
        // The location bytes and their type are wrapped in TLocationInfo before the game fields
        // are set.
        TLocationInfo loc = new TLocationInfo();
        loc.lbsData = (byte[]) extraData[0];
        // The type must be boxed as a Short, so an Integer here fails the cast.
        loc.lbsDataType = (Short) extraData[1];
        req.locInfo = loc;
        req.iGameId = (Integer) extraData[2];
        req.sPlayType = (String) extraData[3];
        req.sPartyName = "";
        req.iMaxPlayerNum = (Integer) extraData[4];
        req.sHallClientData = "";
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(6104, 
                getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        sendMessage(6105, 
                errCode, getSeqNo(), errMsg );
    }

    @Override
    public Class getResponseClass() {
        return TBodyCreatePartyRsp.class;
    }

}
