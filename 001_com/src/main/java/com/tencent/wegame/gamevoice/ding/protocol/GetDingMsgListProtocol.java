/*
 * Fetches one page of a channel's ding message list and exposes paging state. packRequest narrows
 * the untyped argument to Param and encodes channel id, start index and page size as a
 * GetDingMsgListReq. parseResponse decodes a GetDingMsgListRsp through UnpackProtoHelper and
 * copies the list, next index and finish flag onto Result. getCacheKey produces a key only for the
 * first page, so only that page has a cache key at all. Unlike the other ding requests, this one
 * sends no user id.
 */
package com.tencent.wegame.gamevoice.ding.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;
import com.tencent.wegame.gamevoice.ding.protocol.pb.GetDingMsgListReq;
import com.tencent.wegame.gamevoice.ding.protocol.pb.GetDingMsgListRsp;
import com.tencent.wegame.gamevoice.ding.protocol.pb.cmd_types;
import com.tencent.wegame.gamevoice.ding.protocol.pb.subcmd_types;

import java.util.List;

public class GetDingMsgListProtocol extends BasePBHttpProtocol {

    public static class Result extends ProtocolResult {

        public List<DingMsgItem> msgList;

        /**
         * Copied unchanged from the reply's next_index.
         */
        public int nextIndex;
        /**
         * Kept as the raw int from the reply's is_finish, not converted to a boolean.
         */
        public int isFinish;
    }

    public static class Param {
        public int channelId;
        public int startIndex;
        public int size;
    }


    @Override
    public String getCacheKey(Object param) {
        // Narrows the untyped argument to Param, so a non-Param value throws ClassCastException.
        return buildCacheKey((Param) param);
    }

    @Override
    protected byte[] packRequest(Object obj) {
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
        return subcmd_types.SUBCMD_GET_DING_MSG_LIST.getValue();
    }


    public String buildCacheKey(Param param) {
        // Only the page that starts at index 0 gets a key; every later page returns null. Example:
        // channel 42 at start index 0 gives "<cmd>_<subcmd>_42", while start index 20 gives null.
        if (param.startIndex == 0) {
            return String.format("%s_%s_%s", getCmd(), getSubCmd(), param.channelId);
        } else {
            return null;
        }
    }


    protected byte[] packParam(Param param) {
        GetDingMsgListReq.Builder builder = new GetDingMsgListReq.Builder();
        builder.channel_id(param.channelId)
                .start_index(param.startIndex)
                .size(param.size);

        return builder.build().encode();
    }

    protected Result parseResult(byte[] response) {

        // The callback narrows the reply and result to their concrete types, and handleResult
        // copies three fields from one to the other.
        return UnpackProtoHelper.unpack(response, GetDingMsgListRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
            @Override
            public void doBusinessProcess(Message protoRsp, ProtocolResult result) {
                handleResult((GetDingMsgListRsp) protoRsp, (Result) result);
            }

            public void handleResult(GetDingMsgListRsp rsp, Result result) {
                result.msgList = rsp.msg_list;
                result.nextIndex = rsp.next_index;
                result.isFinish = rsp.is_finish;
            }
        });

    }
}
