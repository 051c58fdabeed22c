/*
 * Wraps the gift service's get-gift-info call as a protobuf HTTP protocol. packRequest encodes a
 * Param of uid and gift id into a GetGiftInfoReq, sent under the gift service command and the
 * get-info subcommand. parseResponse decodes the reply into a Result carrying the result code and
 * the gift info.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameGiftInfoOutput;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetGiftInfoReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetGiftInfoRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

public class GetGiftDetailProtocol extends BasePBHttpProtocol {

    private Param param;

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_GET_GIFT_INFO.getValue();
    }

    public byte[] buildRequest(Param param) {
        this.param = param;

        GetGiftInfoReq getGiftInfoReq = new GetGiftInfoReq.Builder()
                .uid(param.uid)
                .gift_id(param.giftId)
                .build();
        return getGiftInfoReq.encode();
    }

    @Override
    protected Result parseResponse(byte[] responseBytes) {
        return parseResult(responseBytes);
    }

    protected Result parseResult(byte[] responseBytes) {
        Result result = new Result();
        // -1 stays when decoding throws or the reply has no result field, so callers see a failure
        // code rather than the default 0.
        result.result = -1;

        try {
            GetGiftInfoRsp rsp = GetGiftInfoRsp.ADAPTER.decode(responseBytes);
            if (rsp == null || rsp.result == null) {
                return result;
            }
            result.result = rsp.result;
            // gift_info is copied whatever the result code is, and may be null.
            result.gameGiftInfoOutput = rsp.gift_info;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String getCacheKey(Object param) {
        return buildCacheKey((Param) param);
    }

    public String buildCacheKey(Param param) {
        // Returns null for every param.
        return null;
    }

    @Override
    public byte[] packRequest(Object param) {
        return buildRequest((Param) param);
    }


    /**
     * The uid and gift id placed in the request.
     */
    public static class Param {
        public String uid;
        public int giftId;

        public Param(String uid, int giftId) {
            this.uid = uid;
            this.giftId = giftId;
        }
    }

    public static class Result extends ProtocolResult {
        /**
         * Null when decoding failed or the reply carried no gift_info.
         */
        public GameGiftInfoOutput gameGiftInfoOutput;
    }
}
