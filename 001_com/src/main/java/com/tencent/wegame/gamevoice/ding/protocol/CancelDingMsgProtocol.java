/*
 * Encodes the cancel-ding request for a set of messages in one channel and decodes its reply.
 * packRequest narrows the untyped argument to Param and encodes it as a CancelDingMsgReq.
 * parseResponse hands the bytes to UnpackProtoHelper, which decodes a DingMsgRsp into a Result.
 * The request goes under the channel extension server command with the cancel-ding sub-command.
 * The reply type is the same DingMsgRsp that the ding request uses.
 */
package com.tencent.wegame.gamevoice.ding.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamevoice.ding.protocol.pb.CancelDingMsgReq;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgRsp;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

import java.util.List;

public class CancelDingMsgProtocol extends BasePBHttpProtocol {

    /**
     * Declares nothing beyond ProtocolResult, so callers read only the base result data.
     */
    public static class Result extends ProtocolResult {
    }

    public static class Param {
        public String userId;
        public int channelId;
        /**
         * The whole list goes into the request's msg_id field, so a single call can name several
         * messages.
         */
        public List<Long> msgIds;
    }

    @Override
    protected byte[] packRequest(Object obj) {
        // An argument that is not a Param throws ClassCastException here.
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
        return subcmd_types.SUBCMD_CANCEL_DING_MSG.getValue();
    }


    protected byte[] packParam(Param param) {
        CancelDingMsgReq.Builder builder = new CancelDingMsgReq.Builder();
        builder.user_id(param.userId)
                .channel_id(param.channelId)
                .msg_id(param.msgIds);

        return builder.build().encode();
    }

    protected Result parseResult(byte[] response) {

        // The anonymous callback only narrows the generic reply and result to their concrete types
        // before calling handleResult.
        return UnpackProtoHelper.unpack(response, DingMsgRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
            @Override
            public void doBusinessProcess(Message protoRsp, ProtocolResult result) {
                handleResult((DingMsgRsp) protoRsp, (Result) result);
            }

            public void handleResult(DingMsgRsp rsp, Result result) {

            }
        });

    }
}
