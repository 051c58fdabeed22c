/*
 * Requests the list of chat sessions for a player in a guild context and converts each entry into
 * a ChatSession. sendQuery stores the player and guild identifiers in the single reused Param and
 * sends it. buildRequest nests them in an XDGHQueryChatSessionParams blob inside
 * QueryChatSessionListReq, and the response bytes are used unchanged. onResult rebuilds
 * Param.sessions from chat_session_list and hands the same Param to the callback.
 */
package com.tencent.gamemgc.chat.model;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.chat.model.db.ChatSession;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.chatcommdefsyb.BusinessContextType;
import com.tencent.mgcproto.chatmgrsvrsyb.ChatSessionInfo;
import com.tencent.mgcproto.chatmgrsvrsyb.QueryChatSessionListReq;
import com.tencent.mgcproto.chatmgrsvrsyb.QueryChatSessionListRsp;
import com.tencent.mgcproto.chatmgrsvrsyb.XDGHQueryChatSessionParams;
import com.tencent.mgcproto.chatmgrsvrsyb.chatmgrsvr_syb_cmd_types;
import com.tencent.mgcproto.chatmgrsvrsyb.chatmgrsvr_syb_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 获取聊天Session proxy
 */
class QueryChatSessionProxy extends BaseProxy<QueryChatSessionProxy.Param, QueryChatSessionListRsp> {

    /**
     * Inputs and output share one instance; toString reports only the request fields, not
     * sessions.
     */
    public class Param {

        public String ruid;

        public int areaId;

        public String guildId;

        public int platId;

        public int accountId;

        public List<ChatSession> sessions;

        @Override
        public String toString() {
            return "Param{" +
                    "ruid='" + ruid + '\'' +
                    ", areaid=" + areaId +
                    ", guildid='" + guildId + '\'' +
                    ", plat_id=" + platId +
                    ", account_id=" + accountId +
                    '}';
        }
    }

    /**
     * Passed to send together with param; onResult itself reports through the inherited callback
     * field.
     */
    private Callback<Param> callback4;

    public QueryChatSessionProxy() {
        super(QueryChatSessionListRsp.class);
        this.param = new Param();
    }

    public void sendQuery(String ruid, int areaId, String guildId, int platId, int accountId, Callback<Param> callback) {
        param.ruid = ruid;
        param.areaId = areaId;
        param.guildId = guildId;
        param.platId = platId;
        param.accountId = accountId;
        callback4 = callback;
        super.send(callback4, param);
    }

    @Override
    protected int getCmd() {
        return chatmgrsvr_syb_cmd_types.CMD_CHATMGRSVR_SYB.getValue();
    }

    @Override
    protected int getSubCmd() {
        return chatmgrsvr_syb_subcmd_types.SUBCMD_QUERY_CHAT_SESSION_LIST.getValue();
    }

    @Override
    protected byte[] transformResponse(byte[] response) throws IOException {
        return response;
    }

    @Override
    protected byte[] buildRequest(Param param, String uuid) {
        QueryChatSessionListReq.Builder builder = new QueryChatSessionListReq.Builder();
        builder.uuid(uuid);
        builder.client_type(301);
        builder.biz_context_type(BusinessContextType.BUSINESS_CONTEXT_TYPE_XDGH.getValue());
        // Same layout as the message query: identifiers go into a separately serialized params
        // message attached as bytes, with no session id or sequence field.
        XDGHQueryChatSessionParams.Builder queryParamsBuilder = new XDGHQueryChatSessionParams.Builder();
        queryParamsBuilder.ruid(toByteString(param.ruid));
        queryParamsBuilder.areaid(param.areaId);
        queryParamsBuilder.plat_id(param.platId);
        queryParamsBuilder.account_id(param.accountId);
        queryParamsBuilder.guildid(toByteString(param.guildId));
        ByteString sessionParams = ByteString.of(queryParamsBuilder.build().toByteArray());
        builder.query_chat_session_params(sessionParams);
        return builder.build().toByteArray();
    }

    public ChatSession toChatSession(ChatSessionInfo sessionInfo) {
        ChatSession session = null;

        if (sessionInfo == null) {
            session = null;
        } else {
            // chat_session_id, owner_uuid and owner_game_openid are used directly as strings,
            // while session_name is decoded with toUtf8String and session_type goes through intOr
            // with 0.
            String chat_session_id = sessionInfo.chat_session_id;
            int session_type = intOr(sessionInfo.session_type, 0);
            String owner_uuid = sessionInfo.owner_uuid;
            String owner_game_openid = sessionInfo.owner_game_openid;
            String session_name = toUtf8String(sessionInfo.session_name);
            // The first argument is the uuid MGCContext holds when the response is handled, not
            // when the query was sent; the last two arguments are fixed at 0.
            session = new ChatSession(
                    MGCContext.getInstance().getUuid(),
                    chat_session_id,
                    session_type,
                    owner_uuid,
                    owner_game_openid,
                    session_name,
                    0,
                    0);
        }

        return session;
    }

    @Override
    protected void onResult(QueryChatSessionListRsp rsp) {
        if (!rsp.result.equals(Callback.CODE_OK)) {
            String error = toUtf8String(rsp.error_msg);
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}", rsp.result, error));
            callback.onFailure(rsp.result, error);
        } else {
            try {
                // Wire.get returns DEFAULT_CHAT_SESSION_LIST when the field is absent, so the loop
                // below does not read a null list.
                List<ChatSessionInfo> sessionList = Wire.get(rsp.chat_session_list, QueryChatSessionListRsp.DEFAULT_CHAT_SESSION_LIST);

                // Clearing the existing list means a reference kept from a previous onSuccess now
                // shows this response's sessions.
                if (param.sessions != null) {
                    param.sessions.clear();
                } else {
                    param.sessions = new ArrayList<ChatSession>();
                }

                for (int i = 0; i < sessionList.size(); i++) {
                    // A null entry in the response list becomes a null ChatSession in sessions.
                    ChatSession session = toChatSession(sessionList.get(i));
                    param.sessions.add(session);
                }
                ALog.d(getLogTag(), String.format("onResult. success}"));

                callback.onSuccess(param);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(Callback.CODE_ERROR, "");
            }
        }
    }

}
