/*
 * Requests one page of a user's dynamic feed in the personal space, command 2082. The user id and
 * start index travel to super as arguments and return in packageJceStruct as args[0] and args[1]
 * for TBodyGetUserCenterDynamicReq. Both callbacks have empty bodies, and isCacheable returns
 * false.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUserCenterDynamicReq;
import TelreZo.TBodyGetUserCenterDynamicRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 个人空间中获取动态列表
 * 
 * @ClassName: GetUserCenterDynamicFeedRequest
 * @PackageName com.tencent.gamejoy.protocol.business
 */
public class GetUserCenterDynamicFeedRequest extends QQGameProtocolRequest {

    public long userId;

    /**
     * A public copy of the index; the value actually sent is read from args.
     */
    public int startIndex = 0;

    /**
     * the constructor
     * 
     * @param reqHandler the req handler
     */
    public GetUserCenterDynamicFeedRequest(Handler reqHandler, long userId, int startIndex) {
        // args[0] becomes dstSybId and args[1] startIndex, so this argument order must match
        // packageJceStruct.
        super(2082, reqHandler, userId,
                startIndex);
        this.userId = userId;
        this.startIndex = startIndex;
        this.setNeedDeviceInfo(false);
        this.setNeedLoginStatus(true);
    }

    /**
     * The empty body replaces the inherited success handling, so this class sends no message on a
     * reply.
     */
    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int resultCode, String resultMessage) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... args) {
        TBodyGetUserCenterDynamicReq rRoomReq = new TBodyGetUserCenterDynamicReq();
        rRoomReq.dstSybId = (Long) args[0];
        rRoomReq.startIndex = (Integer) args[1];
        return rRoomReq;
    }

    @Override
    public Class<? extends JceStruct> getResponseClass() {
        return TBodyGetUserCenterDynamicRsp.class;
    }

    /**
     * Returning false opts this request out of whatever caching the base class offers.
     */
    @Override
    public boolean isCacheable() {
        return false;
    }
}
