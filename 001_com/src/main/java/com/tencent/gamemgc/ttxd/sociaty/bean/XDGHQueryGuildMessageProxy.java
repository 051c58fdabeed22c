/*
 * Asks the chat server for a guild's message and copies the returned message fields back onto the
 * same Param that carried the query. query writes the caller's identifiers into the one Param made
 * by the constructor and passes it, with the callback, to the inherited send. buildRequest encodes
 * that Param plus a sequence string. onResult either forwards the server's error or unpacks the
 * message content into Param and hands it to onSuccess, so each query overwrites earlier inputs
 * and results.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.chatsvrsyb.GuildMsgContent;
import com.tencent.mgcproto.chatsvrsyb.XDGHQueryGuildMessageReq;
import com.tencent.mgcproto.chatsvrsyb.XDGHQueryGuildMessageRsp;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_cmd_types;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_subcmd_types;

import java.io.IOException;

/**
 * 查询公会消息
 */
public class XDGHQueryGuildMessageProxy extends BaseProxy<XDGHQueryGuildMessageProxy.Param,XDGHQueryGuildMessageRsp> {
    static final ALog.ALogger logger = new ALog.ALogger(XDGHSendGuildMessageProxy.class.getSimpleName());
    private Callback<Param> callback11;

    @Override
    protected int getCmd() {
        // The command and sub-command together pick the operation; all three guild proxies here
        // share this command and differ only in sub-command.
        return chatsvr_syb_cmd_types.CMD_CHATSVR_SYB.getValue();
    }

    @Override
    protected int getSubCmd() {
        return chatsvr_syb_subcmd_types.SUBCMD_QUERY_XDGH_GUILD_MESSAGE.getValue();
    }

    @Override
    protected byte[] transformResponse(byte[] bytes) throws IOException {
        return bytes;
    }

    @Override
    protected byte[] buildRequest(Param param, String sequence) {
        // The sequence becomes the request uuid, string ids go out as ByteStrings, and client_type
        // is the fixed value 301 on every request.
        XDGHQueryGuildMessageReq.Builder builder = new XDGHQueryGuildMessageReq.Builder();
        {
            builder.uuid(sequence);
            builder.client_type(301);
            builder.ruid(toByteString(param.ruid));
            builder.areaid(param.areaId);
            builder.plat_id(param.platId);
            builder.account_id(param.accountId);
            builder.guildid(toByteString(param.guildId));
        }

        XDGHQueryGuildMessageReq req = builder.build();
        return req.toByteArray();
    }

    @Override
    protected void onResult(XDGHQueryGuildMessageRsp rsp) {
        // Any result other than CODE_OK is a failure: error_msg is decoded as UTF-8 and forwarded
        // with the code, and Param is left untouched.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            String error = toUtf8String(rsp.error_msg);
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}", rsp.result, error));
            callback.onFailure(rsp.result, error);
        } else {
            try {
                // msg_content arrives as nested bytes and must be parsed again into
                // GuildMsgContent before its fields can be read; a parse error lands in the catch
                // below.
                GuildMsgContent msg_content = ProtoUtils.parseFrom(rsp.msg_content.toByteArray(), GuildMsgContent.class);

                // 封装
                param.senderNick = toUtf8String(msg_content.sender_nick);
                param.senderUuid = toUtf8String(msg_content.uuid);
                param.msg = toUtf8String(msg_content.msg);
                // The 1000l literal makes the product a long, so a send_time of 1500 becomes
                // 1500000 without wrapping as int arithmetic could.
                param.sendTime = (msg_content.send_time) * 1000l;
                param.senderLogoUrl = toUtf8String(msg_content.sender_logo_url);

                ALog.d(getLogTag(), String.format("onResult. success}"));
                callback.onSuccess(param);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(Callback.CODE_ERROR, "");
            }
        }
    }

    /**
     * The first five fields are request inputs; the rest are filled by onResult.
     */
    public class Param {
        public String ruid;
        public int areaId;
        public String guildId;
        public int platId;
        public int accountId;

        public String msg;
        public long sendTime;

        public String senderUuid;
        public String senderNick;
        public String senderLogoUrl;

        @Override
        public String toString() {
            return "Param{" +
                    "ruid='" + ruid + '\'' +
                    ", areaid=" + areaId +
                    ", guildid='" + guildId + '\'' +
                    ", plat_id=" + platId +
                    ", account_id=" + accountId +
                    ", msg='" + msg + '\'' +
                    ", send_time=" + sendTime +
                    ", sender_uuid='" + senderUuid + '\'' +
                    ", sender_nick='" + senderNick + '\'' +
                    ", sender_logo_url='" + senderLogoUrl + '\'' +
                    '}';
        }
    }

    public XDGHQueryGuildMessageProxy() {
        super(XDGHQueryGuildMessageRsp.class);
        param = new Param();
    }

    /**
     * Only the input fields are overwritten; output fields from an earlier result stay until the
     * next successful response replaces them.
     */
    public void query(String ruid, int areaId, String guildid,
                      int platId, int accountId,
                      Callback<Param> callback) {
        param.ruid = ruid;
        param.areaId = areaId;
        param.guildId = guildid;
        param.platId = platId;
        param.accountId = accountId;

        callback11 = callback;
        super.send(callback11, param);
    }
}
