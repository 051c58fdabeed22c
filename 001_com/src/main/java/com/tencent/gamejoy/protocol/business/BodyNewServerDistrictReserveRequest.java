/*
 * Reserves a new-server district. The constructor keeps the district id and type, and also hands
 * the id to the base class as the only request argument. packageJceStruct builds the
 * TBodyNewServerDistrictReserveReq from that argument rather than from the fields. Both callbacks
 * only write a debug log.
 */
package com.tencent.gamejoy.protocol.business;

import GameJoyNewGameProto.TBodyNewServerDistrictReserveReq;

import android.os.Bundle;
import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class BodyNewServerDistrictReserveRequest extends QQGameProtocolRequest
{
    public BodyNewServerDistrictReserveRequest(Handler handler, long newServerDistrictId, int districtType)
    {
        super(453, handler, new Object[] {newServerDistrictId});
        // Every field is first reset to a default and only the id and type are then overwritten.
        // The name, user id, status and extras stay null, 0, -1 and null.
        this.newServerDistrictId = 0L;
        this.districtType = 0;
        this.districtName = null;
        this.reserveUserId = 0L;
        this.reserveStatus = -1;
        this.extras = null;
        this.newServerDistrictId = newServerDistrictId;
        this.districtType = districtType;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass()
    {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... args)
    {
        TBodyNewServerDistrictReserveReq req = new TBodyNewServerDistrictReserveReq();
        // The cast needs args[0] to be a Long, and the constructor's array holds the id boxed as
        // one. districtType is not put into the request.
        req.newServerDistrictId = ((Long)args[0]).longValue();
        return req;
    }

    @Override
    public void onRequestError(int errorCode, String errorMsg)
    {
        LogUtil.d("BodyNewServerDistrictReserveRequest", (new StringBuilder()).append("BodyNewServerDistrictReserveRequest onRequestFailed errorCode = ").append(errorCode).append("; errorMsg =").append(errorMsg).toString());
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response)
    {
        LogUtil.d("BodyNewServerDistrictReserveRequest", "BodyNewServerDistrictReserveRequest onRequestSuccess");
    }

    public long newServerDistrictId;
    public int districtType;
    public String districtName;
    public long reserveUserId;
    public int reserveStatus;
    public Bundle extras;
}
