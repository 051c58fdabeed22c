/*
 * Sends a group-online hello for one chat session and reports the next hello interval the server
 * returns. sendHello stores the session id in the single Param made by the constructor and passes
 * it to the inherited send. buildRequest turns that Param into a GroupHelloReq carrying the
 * current openid and one session entry. onResult writes the returned interval back into the same
 * Param before handing it to the callback.
 */
package com.tencent.gamemgc.chat.model;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.grouponline.GroupHelloReq;
import com.tencent.mgcproto.grouponline.GroupHelloRsp;
import com.tencent.mgcproto.grouponline.GroupSvrCmd;
import com.tencent.mgcproto.grouponline.GroupSvrSubCmd;
import com.tencent.mgcproto.grouponline.GroupType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天群在线心跳proxy
 */
class ChatGroupOnlineProxy extends BaseProxy<ChatGroupOnlineProxy.Param, GroupHelloRsp> {

    /**
     * Reused for every hello: sessionId is input and helloTimespan is filled in by onResult, so a
     * later sendHello overwrites values a caller received earlier.
     */
    public class Param {

        public String sessionId;

        public int helloTimespan;

        @Override
        public String toString() {
            return String.format("{sessionid = %s}", sessionId);
        }
    }

    private Callback<Param> callback2;

    public ChatGroupOnlineProxy() {
        super(GroupHelloRsp.class);
        this.param = new Param();
    }

    public void sendHello(String sessionId, Callback<Param> callback) {
        param.sessionId = sessionId;
        callback2 = callback;
        super.send(this.callback2, this.param);
    }

    @Override
    protected int getCmd() {
        return GroupSvrCmd.CMD_GROUPONLINE.getValue();
    }

    @Override
    protected int getSubCmd() {
        return GroupSvrSubCmd.SubCmdGroupHello.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String uuid) {
        GroupHelloReq.Builder builder = new GroupHelloReq.Builder();
        builder.uuid(uuid);
        builder.openid = MGCContext.getInstance().getOpenId();
        GroupHelloReq.SessionInfo.Builder sessionInfo = new GroupHelloReq.SessionInfo.Builder();
        sessionInfo.session_id = param.sessionId;
        // The request always carries exactly one SessionInfo with a fixed group type, sent as a
        // one-element list.
        sessionInfo.group_type = GroupType.GT_SYB_TTXD_GH.getValue();
        List<GroupHelloReq.SessionInfo> list = new ArrayList<GroupHelloReq.SessionInfo>();
        list.add(sessionInfo.build());
        builder.session_info(list);
        builder.client_type(301);
        return builder.build().toByteArray();
    }

    @Override
    protected byte[] transformResponse(byte[] response) throws IOException {
        return response;
    }

    @Override
    protected void onResult(GroupHelloRsp rsp) {

        if (!rsp.result.equals(Callback.CODE_OK)) {
            String error = "";
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}", rsp.result, error));
            // No error text is read from GroupHelloRsp, so a failure reports the server's result
            // code with an empty message.
            callback.onFailure(rsp.result, error);
        } else {
            try {
                // Wire.get substitutes DEFAULT_NEXT_HELLO_TIMESPAN when the response omits
                // next_hello_timespan, so helloTimespan is set on every successful response.
                param.helloTimespan = Wire.get(rsp.next_hello_timespan, GroupHelloRsp.DEFAULT_NEXT_HELLO_TIMESPAN);
                ALog.d(getLogTag(), String.format("onResult. sucess = {hello_timespan = %d}", param.helloTimespan));
                callback.onSuccess(param);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(Callback.CODE_ERROR, "");
            }
        }
    }
}
