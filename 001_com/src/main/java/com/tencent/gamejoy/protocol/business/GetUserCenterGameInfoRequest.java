/*
 * Describes a user-center games query whose body is a TBodyGetUserCenterDynamicReq with only
 * dstSybId set, and whose reply type is TBodyGetUserCenterGamesRsp. The only constructor is
 * protected and passes command 0, a null handler and null to super, and both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUserCenterDynamicReq;
import TelreZo.TBodyGetUserCenterGamesRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetUserCenterGameInfoRequest extends QQGameProtocolRequest {

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int resultCode, String resultMessage) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        TBodyGetUserCenterDynamicReq rRoomReq = new TBodyGetUserCenterDynamicReq();
        // dstSybId comes from args[0] by cast and unboxing; startIndex is left at the struct's
        // default.
        rRoomReq.dstSybId = (Long) args[0];
        return rRoomReq;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyGetUserCenterGamesRsp.class;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    /**
     * Protected, so only subclasses or classes in this package can create an instance.
     */
    protected GetUserCenterGameInfoRequest() {
        super(0, null, null);
    }
}
