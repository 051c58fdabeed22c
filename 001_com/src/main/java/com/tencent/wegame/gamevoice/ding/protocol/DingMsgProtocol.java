/*
 * Encodes the ding request for one message in a channel and decodes its reply. packRequest narrows
 * the untyped argument to Param and writes the user, channel and message ids into a DingMsgReq.
 * parseResponse hands the bytes to UnpackProtoHelper, which decodes a DingMsgRsp into a Result.
 * The request goes under the channel extension server command with the ding sub-command. The
 * cancel-ding request shares the same reply type.
 */
package com.tencent.wegame.gamevoice.ding.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgReq;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgRsp;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

public class DingMsgProtocol extends BasePBHttpProtocol {

    /**
     * Carries no data of its own beyond ProtocolResult.
     */
    public static class Result extends ProtocolResult {

    }

    public static class Param {
        public String userId;
        public int channelId;
        public long msgId;
    }

    @Override
    protected byte[] packRequest(Object obj) {
        // Passing anything other than a Param throws ClassCastException.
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
        return subcmd_types.SUBCMD_DING_MSG.getValue();
    }


    protected byte[] packParam(Param param) {
        DingMsgReq.Builder builder = new DingMsgReq.Builder();
        builder.user_id(param.userId)
                .channel_id(param.channelId)
                .msg_id(param.msgId);

        return builder.build().encode();
    }

    protected Result parseResult(byte[] response) {

        // The callback's only job is to narrow the reply and result types before calling
        // handleResult.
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
