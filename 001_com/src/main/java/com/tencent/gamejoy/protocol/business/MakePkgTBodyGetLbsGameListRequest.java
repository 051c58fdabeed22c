/*
 * Fetches the LBS game list for a given timestamp. packageJceStruct reads an Integer stamp from
 * extraData[0] and sets the icon type to 1. Success sends 6106 with the sequence number, the
 * timestamp and the body, and failure sends 6107 with the code, the sequence number and the text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetLbsGameListReq;
import TelreZo.TBodyGetLbsGameListRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 获取 lbs 游戏列表
 */
public class MakePkgTBodyGetLbsGameListRequest extends QQGameProtocolRequest {

    protected MakePkgTBodyGetLbsGameListRequest() {
        super(0, null, (Object[])null);
    }

    @Override
    protected JceStruct packageJceStruct(Object... extraData) {
        TBodyGetLbsGameListReq req = new TBodyGetLbsGameListReq();
        // A Long at this index fails the cast, and a null throws when it is unboxed.
        req.iTimeStamp = (Integer) extraData[0];
        req.iIconType = 1;
        return req;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(6106, 
                getSeqNo(), response.getTimestamp(), response.getBusiResponse());
    }

    @Override
    public void onRequestFailure(int errCode, String errMsg) {
        sendMessage(6107,
                errCode, getSeqNo(), errMsg );
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetLbsGameListRsp.class;
    }

}
