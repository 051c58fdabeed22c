/*
 * Queries the balance of free gift item 1, the same item id that the free-gift claim request uses.
 * The protected constructor passes command 0 with no Handler or params, and the overridden
 * callbacks do nothing.
 */
package com.tencent.gamejoy.protocol.business;

import LiveRoomGiftProto.TBodyGetFreeItemBalanceReq;
import LiveRoomGiftProto.TBodyGetFreeItemBalanceResp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class LiveQueryFreeGiftNumRequest extends QQGameProtocolRequest {
    protected LiveQueryFreeGiftNumRequest() {
        super(0, null, null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {

    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {

    }

    @Override
    protected JceStruct packageJceStruct(Object ... params) {
        TBodyGetFreeItemBalanceReq req = new TBodyGetFreeItemBalanceReq();
        req.iItemId = 1;
        return req;
    }
    
    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyGetFreeItemBalanceResp.class;
    }
 
}
