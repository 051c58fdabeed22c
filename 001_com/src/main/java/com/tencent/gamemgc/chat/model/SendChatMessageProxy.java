/*
 * Sends one chat message to the chat server and reports the outcome through the BaseProxy callback
 * machinery. sendMessage copies the caller's arguments into the single Param this proxy owns and
 * passes it, with the listener, to the base send. buildRequest turns that Param into a
 * SendChatMessageReq that nests a serialized XDGHSendAndQueryChatMsgParams and a ChatMsg built by
 * toChatMsg. When a SendChatMessageRsp arrives, onResult writes the server's sequence number, send
 * time and result code back into the same Param and passes it to onSuccess; otherwise it passes
 * the server's code and error text to onFailure.
 */
package com.tencent.gamemgc.chat.model;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.chat.model.db.ChatMessage;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.chatcommdefsyb.BusinessContextType;
import com.tencent.mgcproto.chatcommdefsyb.SessionType;
import com.tencent.mgcproto.chatsvrsyb.ChatMsg;
import com.tencent.mgcproto.chatsvrsyb.SendChatMessageReq;
import com.tencent.mgcproto.chatsvrsyb.SendChatMessageRsp;
import com.tencent.mgcproto.chatsvrsyb.XDGHSendAndQueryChatMsgParams;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_cmd_types;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_subcmd_types;

import java.io.IOException;

import okio.ByteString;

class SendChatMessageProxy extends BaseProxy<SendChatMessageProxy.Param, SendChatMessageRsp> {

    static final ALog.ALogger LOG = new ALog.ALogger(SendChatMessageProxy.class.getSimpleName());

    /**
     * Holds the request input and, after a successful reply, the server's output. The constructor
     * creates one instance and reuses it, so each sendMessage call overwrites the values left by
     * the previous one.
     */
    public class Param {
        public String ruid;
        public int areaId;
        public String guildId;
        public String sessionId;
        public ChatMessage sessionMsg;

        // additional param
        public int platId;
        public int accountId;

        /**
         * Filled by onResult from the response, using the Wire default when a field is absent;
         * buildRequest does not read these.
         */
        public int msgSeq;
        public int sendTime;
        /** The server's result code of the last send. */
        public int result;

        @Override
        public String toString() {
            return "Param{" +
                    "ruid='" + ruid + '\'' +
                    ", areaid=" + areaId +
                    ", guildid='" + guildId + '\'' +
                    ", sessionid='" + sessionId + '\'' +
                    ", session_msg=" + sessionMsg +
                    ", plat_id=" + platId +
                    ", account_id=" + accountId +
                    ", msg_seq=" + msgSeq +
                    ", send_time=" + sendTime +
                    '}';
        }
    }

    private BaseProxy.Callback<Param> sendCallback;

    public SendChatMessageProxy() {
        super(SendChatMessageRsp.class);
        // Param is a non-static inner class, so it is created here bound to this proxy.
        param = new Param();
    }

    @SuppressWarnings("unchecked")
    public void sendMessage(String ruid, int areaid, String guildid, String sessionid, ChatMessage sessionMsg, int platId, int accountId, Callback<SendChatMessageProxy.Param> listener1) {
        this.param.ruid = ruid;
        this.param.areaId = areaid;
        this.param.sessionId = sessionid;
        this.param.sessionMsg = sessionMsg;

        this.param.guildId = guildid;
        this.param.platId = platId;
        this.param.accountId = accountId;

        this.sendCallback = listener1;

        // The shared param and the listener go to the base send; onResult below reports through
        // the base class's callback field.
        super.send(sendCallback, param);
    }

    @Override
    protected int getCmd() {
        return chatsvr_syb_cmd_types.CMD_CHATSVR_SYB.getValue();
    }

    @Override
    protected int getSubCmd() {
        return chatsvr_syb_subcmd_types.SUBCMD_SEND_CHAT_MESSAGE.getValue();
    }

    @Override
    protected byte[] transformResponse(byte[] data) throws IOException {
        return data;
    }

    /**
     * Copies a stored ChatMessage field by field into the wire ChatMsg, converting each string
     * with toByteString.
     */
    public ChatMsg toChatMsg(ChatMessage msg) {
        ChatMsg.Builder builer = new ChatMsg.Builder();
        builer.msg_seq(msg.getMessageSeq());
        builer.sender_uuid(toByteString(msg.getSenderSybId()));
        builer.sender_game_id(toByteString(msg.getSenderGameId()));
        builer.sender_syb_nick(toByteString(msg.getSenderSybNick()));
        builer.sender_game_nick(toByteString(msg.getSenderGameNick()));
        builer.sender_syb_log_url(toByteString(msg.getSenderSybLogUrl()));
        builer.sender_game_log_url(toByteString(msg.getSenderGameLogUrl()));
        builer.sender_client_type(msg.getSenderClientType());
        builer.msg_type(msg.getMessageType());
        builer.msg_body(toByteString(msg.getMessageBody()));
        // sendTime is a long but the wire field is an int, so the cast keeps only the low 32 bits.
        builer.send_time((int) msg.getSendTime());
        return builer.build();
    }

    @Override
    protected byte[] buildRequest(Param param, String seqId) {
        SendChatMessageReq.Builder builder = new SendChatMessageReq.Builder();
        // The sequence id supplied by the base class becomes the request uuid.
        builder.uuid(seqId);
        builder.client_type(301);
        builder.biz_context_type(BusinessContextType.BUSINESS_CONTEXT_TYPE_XDGH.getValue());
        // Assigned on the builder field directly rather than through a setter; onResult later
        // checks the response against this value.
        builder.session_id = param.sessionId;
        // 添加额外参数
        {
            // The ruid, area, platform, account and guild id are encoded as a separate message,
            // and its bytes are wrapped into send_chat_msg_params.
            XDGHSendAndQueryChatMsgParams.Builder params_builder = new XDGHSendAndQueryChatMsgParams.Builder();
            params_builder.ruid(toByteString(param.ruid));
            params_builder.areaid(param.areaId);
            params_builder.plat_id(param.platId);
            params_builder.account_id(param.accountId);

            params_builder.guildid(toByteString(param.guildId));
            builder.send_chat_msg_params(ByteString.of(params_builder.build().toByteArray()));
        }
        builder.session_type(SessionType.SessGameTeam.getValue());

        ChatMsg chatmsg = toChatMsg(param.sessionMsg);

        // Read back from the built ChatMsg, so the log shows the encoded values that are actually
        // sent.
        LOG.debug("chatMsg: gameNick:" + toUtf8String(chatmsg.sender_game_nick));
        LOG.debug("chatMsg: sybHeadUrl:" + toUtf8String(chatmsg.sender_syb_log_url));

        builder.session_msg(chatmsg);

        return builder.build().toByteArray();
    }

    @Override
    protected void onResult(SendChatMessageRsp msg) {
        if (msg.result.equals(Callback.CODE_OK)) {
            try {
                // An absent session_id becomes "", so the check below reports a mismatch instead
                // of comparing null. A mismatch is only logged, and the success path still runs.
                String rspSessionId = Wire.get(msg.session_id, "");
                if (!param.sessionId.equals(rspSessionId)) {
                    ALog.e(getLogTag(), String.format("onResult. sessionid error"));
                }

                param.msgSeq = Wire.get(msg.msg_seq, SendChatMessageRsp.DEFAULT_MSG_SEQ);
                param.sendTime = Wire.get(msg.send_time, SendChatMessageRsp.DEFAULT_SEND_TIME);
                param.result = msg.result;

                ALog.d(getLogTag(), String.format("onResult. success}"));
                // This call is inside the try, so if the listener's onSuccess throws, onFailure
                // with CODE_ERROR follows.
                callback.onSuccess(param);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in the success branch is reported as CODE_ERROR with an empty
                // message.
                callback.onFailure(Callback.CODE_ERROR, "");
            }
        } else {
            // For a non-OK result, the server's code and its decoded error text go to the listener
            // unchanged.
            String msgString = toUtf8String(msg.error_msg);
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}", msg.result, msgString));
            callback.onFailure(msg.result, msgString);
        }
    }
}
