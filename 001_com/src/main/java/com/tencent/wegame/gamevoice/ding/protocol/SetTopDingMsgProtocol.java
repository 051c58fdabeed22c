/*
 * Encodes the set-top request for one message in a channel and decodes its reply. packRequest
 * narrows the untyped argument to Param and builds a SetTopDingMsgReq from the set type, channel
 * id and message id. parseResponse decodes a SetTopDingMsgRsp through UnpackProtoHelper into a
 * Result. The request goes under the channel extension server command with the set-top
 * sub-command. This request carries no user id; the only value besides the ids is the set type.
 */
package com.tencent.wegame.gamevoice.ding.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamevoice.ding.protocol.pb.SetTopDingMsgReq;
import com.tencent.wegame.gamevoice.ding.protocol.pb.SetTopDingMsgRsp;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

public class SetTopDingMsgProtocol extends BasePBHttpProtocol {

    /**
     * Declares nothing beyond ProtocolResult.
     */
    public static class Result extends ProtocolResult {

    }

    public static class Param {
        /**
         * Passed through to the request's set_type field unchanged, with no range check here.
         */
        public int setType;
        public int channelId;
        public long msgId;
    }

    @Override
    protected byte[] packRequest(Object obj) {
        // Anything other than a Param throws ClassCastException.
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
        return subcmd_types.SUBCMD_SET_TOP_DING_MSG.getValue();
    }


    protected byte[] packParam(Param param) {
        SetTopDingMsgReq.Builder builder = new SetTopDingMsgReq.Builder();
        builder.set_type(param.setType)
                .channel_id(param.channelId)
                .msg_id(param.msgId);

        return builder.build().encode();
    }

    protected Result parseResult(byte[] response) {

        // The callback narrows the reply and result to their concrete types and passes them to
        // handleResult.
        return UnpackProtoHelper.unpack(response, SetTopDingMsgRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
            @Override
            public void doBusinessProcess(Message protoRsp, ProtocolResult result) {
                handleResult((SetTopDingMsgRsp) protoRsp, (Result) result);
            }

            public void handleResult(SetTopDingMsgRsp rsp, Result result) {

            }
        });

    }
}
