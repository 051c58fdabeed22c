/*
 * Asks the chat server for a guild's message switch state and collects the title/content pairs
 * returned with it. query fills the identifiers of the one Param made by the constructor and
 * passes it, with the callback, to the inherited send. buildRequest encodes them with the sequence
 * as uuid. onResult either forwards the server error or writes switchState, titles and contents
 * into that same Param before calling onSuccess, so results live on the reused Param and are
 * replaced on each successful response.
 */
package com.tencent.gamemgc.ttxd.sociaty.bean;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.chatsvrsyb.XDGHGuildMsgTitleAndContent;
import com.tencent.mgcproto.chatsvrsyb.XDGHQueryGuildMessageSwitchStateReq;
import com.tencent.mgcproto.chatsvrsyb.XDGHQueryGuildMessageSwitchStateRsp;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_cmd_types;
import com.tencent.mgcproto.chatsvrsyb.chatsvr_syb_subcmd_types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询公会消息接收开关开关
 */
public class XDGHQueryGuildMessageSwitchStateProxy extends BaseProxy<XDGHQueryGuildMessageSwitchStateProxy.Param,XDGHQueryGuildMessageSwitchStateRsp> {
    static final ALog.ALogger logger = new ALog.ALogger(XDGHSendGuildMessageProxy.class.getSimpleName());
    private Callback<Param> callback12;

    @Override
    protected int getCmd() {
        return chatsvr_syb_cmd_types.CMD_CHATSVR_SYB.getValue();
    }

    @Override
    protected int getSubCmd() {
        return chatsvr_syb_subcmd_types.SUBCMD_QUERY_GUILD_MESSAGE_SWITCH_STATE.getValue();
    }

    @Override
    protected byte[] transformResponse(byte[] bytes) throws IOException {
        return bytes;
    }

    @Override
    protected byte[] buildRequest(Param param, String sequence) {
        // The layout matches the message query: the sequence goes in as uuid, client_type is the
        // fixed 301, and string ids are converted with toByteString.
        XDGHQueryGuildMessageSwitchStateReq.Builder builder = new XDGHQueryGuildMessageSwitchStateReq.Builder();
        {
            builder.uuid(sequence);
            builder.client_type(301);
            builder.ruid(toByteString(param.ruid));
            builder.areaid(param.areaId);
            builder.plat_id(param.platId);
            builder.account_id(param.accountId);
            builder.guildid(toByteString(param.guildId));
        }

        XDGHQueryGuildMessageSwitchStateReq req = builder.build();
        return req.toByteArray();
    }

    @Override
    protected void onResult(XDGHQueryGuildMessageSwitchStateRsp rsp) {
        // A non-OK result forwards the code and the UTF-8 error text, and leaves switchState and
        // the lists as they were.
        if (!rsp.result.equals(Callback.CODE_OK)) {
            String error = toUtf8String(rsp.error_msg);
            ALog.d(getLogTag(), String.format("onResult. error = {code = %d, msg = %s}", rsp.result, error));
            callback.onFailure(rsp.result, error);
        } else {
            try {
                // 封装
                param.switchState = intOr(rsp.switch_state, 0);

                // titles and contents are created together on the first success and cleared
                // together after that, which is why only contents is null-checked. Keeping them in
                // step means titles.get(i) and contents.get(i) always come from the same push
                // item.
                if( this.param.contents == null){
                    this.param.titles = new ArrayList<String>();
                    this.param.contents = new ArrayList<String>();
                }
                else{
                    this.param.contents.clear();
                    this.param.titles.clear();
                }

                // Wire.get returns DEFAULT_PUSH_MSG_LIST when push_msg_list is null, so an absent
                // list leaves both lists empty instead of failing.
                List<XDGHGuildMsgTitleAndContent> lstMsgTitleCnt = Wire.get(rsp.push_msg_list, XDGHQueryGuildMessageSwitchStateRsp.DEFAULT_PUSH_MSG_LIST);
                for (int i = 0; i < lstMsgTitleCnt.size(); i++) {
                    XDGHGuildMsgTitleAndContent item = lstMsgTitleCnt.get(i);
                    String title = toUtf8String(item.title);
                    String content = toUtf8String(item.content);

                    this.param.titles.add(title);
                    this.param.contents .add(content);
                }

                ALog.d(getLogTag(), String.format("onResult. success}"));
                callback.onSuccess(param);
            } catch (Exception e) {
                // An exception partway through the loop, or one thrown by onSuccess, ends in
                // onFailure with CODE_ERROR; the lists may then hold only some of the items.
                e.printStackTrace();
                callback.onFailure(Callback.CODE_ERROR, "");
            }
        }
    }

    /**
     * Request inputs come first, then outputs; toString prints switchState but leaves out the
     * title and content lists.
     */
    public class Param {
        public String ruid;
        public int areaId;
        public String guildId;
        public int platId;
        public int accountId;

        public int switchState;
        public List<String> titles;
        public List<String>  contents;


        @Override
        public String toString() {
            return "Param{" +
                    "ruid='" + ruid + '\'' +
                    ", areaid=" + areaId +
                    ", guildid='" + guildId + '\'' +
                    ", plat_id=" + platId +
                    ", accout_id=" + accountId +
                    ", switch_state=" + switchState +
                    '}';
        }
    }

    public XDGHQueryGuildMessageSwitchStateProxy() {
        super(XDGHQueryGuildMessageSwitchStateRsp.class);
        param = new Param();
    }

    /**
     * Each call overwrites the inputs on the shared Param before sending, while the outputs keep
     * their last values until the next successful response.
     */
    public void query(String ruid, int areaId, String guildid,
                      int platId, int accountId,
                      Callback<Param> callback) {
        param.ruid = ruid;
        param.areaId = areaId;
        param.guildId = guildid;
        param.platId = platId;
        param.accountId = accountId;

        callback12 = callback;
        super.send(callback12, param);
    }
}
