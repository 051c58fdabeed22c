/*
 * Posts a chat message to a guild and reports success with the same Param that was sent. send
 * overwrites the one Param from the constructor with identifiers, text and sender details, then
 * calls the inherited send. buildRequest wraps the text, sender nick, logo URL and sequence into a
 * nested GuildMsgContent inside the request. onResult checks only the result code and reads no
 * message data from the response.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.chatsvrsyb.GuildMsgContent;
import com.tencent.mgcproto.chatsvrsyb.XDGHSendGuildMessageReq;
import com.tencent.mgcproto.chatsvrsyb.XDGHSendGuildMessageRsp;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_cmd_types;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_subcmd_types;

import java.io.IOException;

/**
 * 发送公会消息
 */
public class XDGHSendGuildMessageProxy extends BaseProxy<XDGHSendGuildMessageProxy.Param,XDGHSendGuildMessageRsp> {
    static final ALog.ALogger logger = new ALog.ALogger(XDGHSendGuildMessageProxy.class.getSimpleName());
    private Callback<Param> callback13;

    @Override
    protected int getCmd() {
        return chatsvr_syb_cmd_types.CMD_CHATSVR_SYB.getValue();
    }

    @Override
    protected int getSubCmd() {
        return chatsvr_syb_subcmd_types.SUBCMD_XDGH_SEND_GUILD_MESSAGE.getValue();
    }

    @Override
    protected byte[] transformResponse(byte[] bytes) throws IOException {
        return bytes;
    }

    @Override
    protected byte[] buildRequest(Param param, String sequence) {
        // Unlike the two query proxies, this request gets no uuid of its own; the sequence is
        // carried as the uuid of the embedded message content instead.
        XDGHSendGuildMessageReq.Builder builder = new XDGHSendGuildMessageReq.Builder();
        {
            builder.client_type(301);
            builder.ruid(toByteString(param.ruid));
            builder.areaid(param.areaId);
            builder.plat_id(param.platId);
            builder.account_id(param.accountId);
            builder.guildid(toByteString(param.guildId));

            GuildMsgContent.Builder msg_content = new GuildMsgContent.Builder();
            {
                msg_content.uuid(toByteString(sequence));
                msg_content.sender_nick(toByteString(param.senderNick));
                // Every message goes out with send_time 0, whatever the caller supplies.
                msg_content.send_time(0);
                msg_content.sender_logo_url(toByteString(param.senderLogoUrl));
                msg_content.msg(toByteString(param.msg));
            }
             // The content is built first and then attached as a nested message of the request.
             builder.msg_content(msg_content.build());
        }

        XDGHSendGuildMessageReq req = builder.build();
        return req.toByteArray();
    }

    @Override
    protected void onResult(XDGHSendGuildMessageRsp rsp) {
        // A non-OK result forwards the server code and its UTF-8 error text to onFailure.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            String error = toUtf8String(rsp.error_msg);
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}", rsp.result, error));
            callback.onFailure(rsp.result, error);
        } else {
            // Success carries no payload: the Param given to onSuccess is the one just sent, still
            // holding exactly the caller's inputs.
            try {
                ALog.d(getLogTag(), String.format("onResult. success}"));
                callback.onSuccess(param);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(Callback.CODE_ERROR, "");
            }
        }
    }

    /**
     * Every field here is an input; nothing in it is written back from the response.
     */
    public class Param {
        public String ruid;
        public int areaId;
        public String guildId;
        public String msg;
        public int     platId;
        public int accountId;

        public String senderNick;
        public String senderLogoUrl;

        @Override
        public String toString() {
            return "Param{" +
                    "ruid='" + ruid + '\'' +
                    ", areaid=" + areaId +
                    ", guildid='" + guildId + '\'' +
                    ", msg='" + msg + '\'' +
                    ", plat_id=" + platId +
                    ", account_id=" + accountId +
                    ", sender_nick='" + senderNick + '\'' +
                    ", sender_logo_url='" + senderLogoUrl + '\'' +
                    '}';
        }
    }

    public XDGHSendGuildMessageProxy() {
        super(XDGHSendGuildMessageRsp.class);
        param = new Param();
    }

    /**
     * Every field of the shared Param is overwritten, so nothing from a previous send carries
     * over, and the Param is then passed to the inherited two-argument send.
     */
    public void send(String ruid, int areaId, String guildid,
                       String msg,
                      int platId, int accountId,
                      String senderNick,
                      String senderLogoUrl ,

                      Callback<Param> callback) {
        param.ruid = ruid;
        param.areaId = areaId;
        param.msg = msg;
        param.guildId = guildid;
        param.platId = platId;
        param.accountId = accountId;

        // user info
        param.senderNick = senderNick;
        param.senderLogoUrl = senderLogoUrl;

        callback13 = callback;
        super.send(callback13, this.param);
    }

}
