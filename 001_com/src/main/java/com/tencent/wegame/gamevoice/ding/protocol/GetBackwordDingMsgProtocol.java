/*
 * Requests a list of ding messages relative to one message id in a channel and returns that list.
 * packRequest narrows the untyped argument to Param and encodes a GetBackwordDingMsgReq.
 * parseResponse decodes a GetBackwordDingMsgRsp through UnpackProtoHelper.unpackIgnoringErrMsg
 * instead of the unpack entry the sibling protocols use. The decoded msg_list is then exposed on
 * Result. The request goes under the channel extension server command with the get-backword
 * sub-command.
 */
package com.tencent.wegame.gamevoice.ding.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;
import com.tencent.wegame.gamevoice.ding.protocol.pb.GetBackwordDingMsgReq;
import com.tencent.wegame.gamevoice.ding.protocol.pb.GetBackwordDingMsgRsp;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

import java.util.List;

public class GetBackwordDingMsgProtocol extends BasePBHttpProtocol {

    public static class Result extends ProtocolResult {
        /**
         * Holds a reference to the reply's msg_list as decoded, not a separate list.
         */
        public List<DingMsgItem> msgList;
    }

    public static class Param {
        public String userId;
        public int channelId;
        /**
         * The message id that the server-side list is taken relative to.
         */
        public long msgId;
    }

    @Override
    protected byte[] packRequest(Object obj) {
        // A non-Param argument throws ClassCastException.
        return packParam((Param) obj);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] response) {
        return parseResult(response);
    }


    @Override
    protected int getCmd() {
        return cmd_types.CMD_CHANNEL_EXT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_BACKWORD_DING_MSG.getValue();
    }


    protected byte[] packParam(Param param) {
        GetBackwordDingMsgReq.Builder builder = new GetBackwordDingMsgReq.Builder();
        builder.channel_id(param.channelId)
                .msg_id(param.msgId)
                .user_id(param.userId);

        return builder.build().encode();
    }

    protected Result parseResult(byte[] response) {

        return UnpackProtoHelper.unpackIgnoringErrMsg(response, GetBackwordDingMsgRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
            @Override
            public void doBusinessProcess(Message protoRsp, ProtocolResult result) {
                handleResult((GetBackwordDingMsgRsp) protoRsp, (Result) result);
            }

            public void handleResult(GetBackwordDingMsgRsp rsp, Result result) {
                // This is a plain reference assignment, so any change to result.msgList also
                // changes the list held by the decoded reply.
                result.msgList = rsp.msg_list;
            }
        });

    }
}
