/*
 * Asks for access-token info for one app id. params[0] becomes the single element of the request's
 * appIdList. On success, the response's accessTokenList is posted with message 6161 and this
 * request's sequence number; it is null if the body is missing. On failure, message 6163 carries
 * the error code, command and error message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetAccessTokenReq;
import TelreZo.TBodyGetAccessTokenRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class AcessTokenInfoRequest extends QQGameProtocolRequest {

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        ArrayList<Integer> appIdList = new ArrayList<Integer>(1);
        // params[0] must be an Integer; any other type throws ClassCastException here.
        appIdList.add((Integer) params[0]);
        TBodyGetAccessTokenReq request = new TBodyGetAccessTokenReq();
        request.appIdList = appIdList;
        return request;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyGetAccessTokenRsp rsp = (TBodyGetAccessTokenRsp) response.getBusiResponse();
        ArrayList infoList = rsp != null ? rsp.accessTokenList : null;

        sendMessage(6161, getSeqNo(), infoList);
    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {
        sendMessage(6163, errorCode, getCmd(), msg);
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetAccessTokenRsp.class;
    }

    protected AcessTokenInfoRequest() {
        // Protected, so only this package or subclasses can create the request; the superclass
        // receives 0 and two nulls.
        super(0, null, null);
    }

}
