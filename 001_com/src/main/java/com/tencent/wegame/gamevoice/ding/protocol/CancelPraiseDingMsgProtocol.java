/*
 * Encodes the cancel-praise request for a single message in a channel and decodes its reply.
 * packRequest narrows the untyped argument to Param and builds a CancelPraiseDingMsgReq from the
 * user id, channel id and message id. parseResponse passes the bytes to UnpackProtoHelper with
 * CancelPraiseDingMsgRsp as the reply type and Result as the result type. The request is sent
 * under the channel extension server command with the cancel-praise sub-command.
 */
package com.tencent.wegame.gamevoice.ding.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamevoice.ding.protocol.pb.CancelPraiseDingMsgReq;
import com.tencent.wegame.gamevoice.ding.protocol.pb.CancelPraiseDingMsgRsp;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

public class CancelPraiseDingMsgProtocol extends BasePBHttpProtocol {

    /**
     * Adds no fields to ProtocolResult.
     */
    public static class Result extends ProtocolResult {
    }

    public static class Param {
        public String userId;
        public int channelId;
        /**
         * Unlike the cancel-ding request, which takes a list, this names exactly one message.
         */
        public long msgId;
    }

    @Override
    protected byte[] packRequest(Object obj) {
        // A non-Param argument fails with ClassCastException.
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
        return subcmd_types.SUBCMD_CANCEL_PRAISE_DING_MSG.getValue();
    }


    protected byte[] packParam(Param param) {
        CancelPraiseDingMsgReq.Builder builder = new CancelPraiseDingMsgReq.Builder();
        builder.user_id(param.userId)
                .channel_id(param.channelId)
                .msg_id(param.msgId);

        return builder.build().encode();
    }

    protected Result parseResult(byte[] response) {

        // The callback narrows the decoded message and result to their concrete types and forwards
        // them to handleResult.
        return UnpackProtoHelper.unpack(response, CancelPraiseDingMsgRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
            @Override
            public void doBusinessProcess(Message protoRsp, ProtocolResult result) {
                handleResult((CancelPraiseDingMsgRsp) protoRsp, (Result) result);
            }

            public void handleResult(CancelPraiseDingMsgRsp rsp, Result result) {

            }
        });

    }
}
