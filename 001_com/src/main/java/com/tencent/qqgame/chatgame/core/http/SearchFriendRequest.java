/*
 * Looks up a user by a search id string under command 317, with login required. The id sits in a
 * public field that buildRequestStruct reads. Failure logs the code and message and posts a null
 * object. Success posts the parsed body with the result code.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodySearchUserInfoReq;
import IxneTia.TBodySearchUserInfoResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class SearchFriendRequest extends QmiPluginHttpProtocolRequest {

    public SearchFriendRequest(Handler handler, int msgWhat, String searchId) {
        super(317, handler, msgWhat);
        this.searchId = searchId;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    /**
     * The empty initializer runs before the constructor body, so the constructor's value always
     * replaces it.
     */
    public String searchId = "";

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodySearchUserInfoReq reqBody = new TBodySearchUserInfoReq();
        // Concatenating with an empty string turns a null searchId into the text "null" rather
        // than null.
        reqBody.searchId = searchId + "";
        return reqBody;
    }

    @Override
    public Class getResponseClass() {
        return TBodySearchUserInfoResp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse arg0) {
        LogUtil.d("ProtocolResponse", "_CMDID_SEARCHUSERINFO:" + arg0.getResultCode() + " " + arg0.getResultMsg());
        sendMessage(getMessageWhat(), arg0.getResultCode(), 0, null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse arg0) {
        sendMessage(getMessageWhat(), arg0.getResultCode(), 0, arg0.getBusiResponse());
    }
}
