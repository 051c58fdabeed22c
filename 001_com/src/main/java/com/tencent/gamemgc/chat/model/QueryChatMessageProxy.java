/*
 * Fetches chat messages for one session of a guild chat and converts them into ChatMessage
 * objects. sendQuery copies the caller's identifiers and the last sequence the client has seen
 * into the reused Param and sends it. buildRequest packs the guild-specific fields into a nested
 * XDGHSendAndQueryChatMsgParams blob inside QueryChatMessageReq. The response is decompressed, and
 * onResult refills Param.messages and hasMore and passes that same Param to the callback.
 * updateClientSeq repeats the last query with a new sequence, relying on the fields and callback
 * left by the previous sendQuery.
 */
package com.tencent.gamemgc.chat.model;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.chat.model.db.ChatMessage;
import com.tencent.gamemgc.common.util.ZipUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.chatcommdefsyb.BusinessContextType;
import com.tencent.mgcproto.chatcommdefsyb.SessionType;
import com.tencent.mgcproto.chatsvrsyb.ChatMsg;
import com.tencent.mgcproto.chatsvrsyb.QueryChatMessageReq;
import com.tencent.mgcproto.chatsvrsyb.QueryChatMessageRsp;
import com.tencent.mgcproto.chatsvrsyb.XDGHSendAndQueryChatMsgParams;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_cmd_types;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 聊天消息proxy
 */
class QueryChatMessageProxy extends BaseProxy<QueryChatMessageProxy.Param, QueryChatMessageRsp> {

    /**
     * Holds both request inputs and results; messages and hasMore are overwritten on every
     * successful response.
     */
    public class Param {

        public String ruid;

        public int areaId;

        public String guildId;

        public String sessionId;

        public int clientGotSeq;

        public int platId;

        public int accountId;

        public List<ChatMessage> messages;

        public int hasMore;

        @Override
        public String toString() {
            return "Param{" +
                    "ruid='" + ruid + '\'' +
                    ", areaid=" + areaId +
                    ", guildid='" + guildId + '\'' +
                    ", sessionid='" + sessionId + '\'' +
                    ", client_got_seq=" + clientGotSeq +
                    ", plat_id=" + platId +
                    ", account_id=" + accountId +
                    ", msglist=" + messages +
                    ", has_more=" + hasMore +
                    '}';
        }
    }

    /**
     * Kept so updateClientSeq can resend with the callback given to the last sendQuery; it stays
     * null until sendQuery runs.
     */
    private Callback<Param> callback3;

    public QueryChatMessageProxy() {
        super(QueryChatMessageRsp.class);
        this.param = new Param();
    }

    public void sendQuery(String ruid, int areaId, String guildId, String sessionId, int clientGotSeq, int platId, int accountId, Callback<Param> callback) {
        param.ruid = ruid;
        param.areaId = areaId;
        param.guildId = guildId;
        param.sessionId = sessionId;
        param.clientGotSeq = clientGotSeq;
        param.platId = platId;
        param.accountId = accountId;
        callback3 = callback;
        super.send(callback3, param);
    }

    /**
     * Only clientGotSeq changes; ruid, areaId, guildId, sessionId, platId and accountId keep the
     * values from the previous sendQuery.
     */
    public void updateClientSeq(int clientSeq) {
        if (this.param != null) {
            this.param.clientGotSeq = clientSeq;
            super.send(callback3, this.param);
        }
    }

    @Override
    protected int getCmd() {
        return chatsvr_syb_cmd_types.CMD_CHATSVR_SYB.getValue();
    }

    @Override
    protected int getSubCmd() {
        return chatsvr_syb_subcmd_types.SUBCMD_QUERY_CHAT_MESSAGE.getValue();
    }

    @Override
    protected byte[] buildRequest(Param param, String uuid) {
        QueryChatMessageReq.Builder builder = new QueryChatMessageReq.Builder();
        builder.uuid(uuid);
        builder.client_type(301);
        builder.session_id(param.sessionId);
        builder.session_type(SessionType.SessGameTeam.getValue());
        builder.client_got_seq(param.clientGotSeq);
        builder.biz_context_type(BusinessContextType.BUSINESS_CONTEXT_TYPE_XDGH.getValue());
        // The guild-specific identifiers are serialized on their own and attached as raw bytes in
        // query_chat_msg_params, so the outer request holds them as an opaque ByteString.
        XDGHSendAndQueryChatMsgParams.Builder queryParamsBuilder = new XDGHSendAndQueryChatMsgParams.Builder();
        queryParamsBuilder.ruid(toByteString(param.ruid));
        queryParamsBuilder.areaid(param.areaId);
        queryParamsBuilder.plat_id(param.platId);
        queryParamsBuilder.account_id(param.accountId);
        queryParamsBuilder.guildid(toByteString(param.guildId));
        ByteString bytes = ByteString.of(queryParamsBuilder.build().toByteArray());
        builder.query_chat_msg_params(bytes);
        return builder.build().toByteArray();
    }

    @Override
    protected byte[] transformResponse(byte[] response) throws IOException {
        // Decompresses the entire response, from offset 0 to its length; the hello and session
        // proxies return their bytes unchanged.
        return ZipUtils.decompress(response, 0, response.length);
    }

    public ChatMessage toChatMessage(ChatMsg chatMsg) throws IOException {
        ChatMessage msg = null;

        // A null ChatMsg maps to null, and onResult adds that null to messages as it is.
        if (chatMsg == null) {
            msg = null;
        } else {
            int msgSeq = intOr(chatMsg.msg_seq, 0);
            String senderUuid = toUtf8String(chatMsg.sender_uuid);
            String senderGameId = toUtf8String(chatMsg.sender_game_id);
            String senderGameNick = toUtf8String(chatMsg.sender_game_nick);
            String senderSybNick = toUtf8String(chatMsg.sender_syb_nick);
            String senderSybLogUrl = toUtf8String(chatMsg.sender_syb_log_url);
            String senderGameLogUrl = toUtf8String(chatMsg.sender_game_log_url);
            int sendClientType = intOr(chatMsg.sender_client_type, 0);
            int msgType = intOr(chatMsg.msg_type, 0);
            String msgBody = toUtf8String(chatMsg.msg_body);
            // send_time is multiplied by 1000; the 1000L literal makes this long arithmetic, so
            // 3,000,000 gives 3,000,000,000 instead of overflowing int.
            long sendTime = 1000L * intOr(chatMsg.send_time, 0);
            // Every message is tagged with the session id from the request, not the one echoed in
            // the response.
            msg = new ChatMessage(param.sessionId, msgSeq, senderUuid,
                    senderGameId, senderSybNick, senderSybLogUrl, senderGameNick, senderGameLogUrl,
                    sendClientType, msgType, msgBody, sendTime);
        }

        return msg;
    }

    @Override
    protected void onResult(QueryChatMessageRsp rsp) {
        if (!rsp.result.equals(Callback.CODE_OK)) {
            String error = toUtf8String(rsp.error_msg);
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}", rsp.result, error));
            callback.onFailure(rsp.result, error);
        } else {
            try {
                String sessionid = Wire.get(rsp.session_id, "");

                // A mismatched session id is only logged; the messages are still converted and
                // delivered under param.sessionId.
                if (!param.sessionId.equals(sessionid)) {
                    ALog.e(getLogTag(), String.format("onResult. sessionid error"));
                }

                // The existing list is cleared rather than replaced, so a list reference held from
                // an earlier onSuccess is emptied and refilled by this response.
                if (param.messages != null) {
                    param.messages.clear();
                } else {
                    param.messages = new ArrayList<ChatMessage>();
                }

                // Absent has_more or msg_list fall back to the generated defaults through
                // Wire.get, so the loop below never reads a null list.
                param.hasMore = Wire.get(rsp.has_more, QueryChatMessageRsp.DEFAULT_HAS_MORE);

                List<ChatMsg> msgList = Wire.get(rsp.msg_list, QueryChatMessageRsp.DEFAULT_MSG_LIST);
                for (int i = 0; i < msgList.size(); i++) {
                    ChatMessage item = toChatMessage(msgList.get(i));
                    param.messages.add(item);
                }
                ALog.d(getLogTag(), String.format("onResult. success:msglistsize,%d}", msgList.size()));

                callback.onSuccess(param);
            } catch (IOException ex) {
                ex.printStackTrace();
                callback.onFailure(Callback.CODE_ERROR, "");
            }
        }
    }

}
