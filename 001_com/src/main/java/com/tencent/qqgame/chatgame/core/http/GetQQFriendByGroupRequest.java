/*
 * Fetches, under command 320, the QQ friends in one friend group, with login required. The group
 * id lives in a public field that buildRequestStruct reads. Success posts only the response's
 * friendInfos list. Failure logs the code and message and posts whatever body came back. Both
 * forward the response timestamp as the second message argument.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TBodyGetQQFriendByGroupReq;
import IxneTia.TBodyGetQQFriendByGroupResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class GetQQFriendByGroupRequest extends QmiPluginHttpProtocolRequest {
    public int groupId = 0;

    public GetQQFriendByGroupRequest(int msgWhat, Handler handler, int groupId) {
        super(320, handler, msgWhat);
        this.groupId = groupId;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyGetQQFriendByGroupReq reqBody = new TBodyGetQQFriendByGroupReq();
        reqBody.groupId = groupId;
        return reqBody;
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetQQFriendByGroupResp.class;
    }

    @Override
    public void onRequestFailed(ProtocolResponse arg0) {
        LogUtil.d("ProtocolResponse", "_CMDID_GETQQFRIENDBYGROUP:" + arg0.getResultCode() + " " + arg0.getResultMsg());
        // The object here is the failed response's body, not a friend list, so the receiver should
        // check the result code before casting it.
        sendMessage(getMessageWhat(), arg0.getResultCode(), arg0.getTimestamp(), arg0.getBusiResponse());
    }

    @Override
    public void onRequestSuccess(ProtocolResponse arg0) {
        TBodyGetQQFriendByGroupResp astBodyResp = (TBodyGetQQFriendByGroupResp) arg0.getBusiResponse();
        sendMessage(getMessageWhat(), arg0.getResultCode(), arg0.getTimestamp(), astBodyResp.friendInfos);
    }
}
