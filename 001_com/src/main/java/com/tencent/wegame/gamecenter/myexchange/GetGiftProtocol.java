/*
 * Wraps the gift service's deliver-gift call, which claims a gift for a user. packRequest encodes
 * uid, gift id, the selected game info and an access token into a DeliverGiftReq under the deliver
 * subcommand. parseResponse decodes the DeliverGiftRsp into a Result holding the service result
 * code, its error message and a separate third-party result code.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.DeliverGiftReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.DeliverGiftRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.SelectGameInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

public class GetGiftProtocol extends BasePBHttpProtocol {

    private Param param;

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_DELIVER_GIFT.getValue();
    }

    public byte[] buildRequest(Param param) {
        this.param = param;

        DeliverGiftReq deliverGiftReq = new DeliverGiftReq.Builder()
                .uid(param.uid)
                .gift_id(param.giftId)
                .select_game(param.selectGame)
                .access_token(param.accessToken)
                .build();
        return deliverGiftReq.encode();
    }

    @Override
    protected Result parseResponse(byte[] responseBytes) {
        return parseResult(responseBytes);
    }

    protected Result parseResult(byte[] responseBytes) {
        Result result = new Result();
        // -1 stays when decoding throws or the reply has no result field.
        result.result = -1;

        try {
            DeliverGiftRsp rsp = DeliverGiftRsp.ADAPTER.decode(responseBytes);
            if (rsp == null || rsp.result == null) {
                return result;
            }
            result.result = rsp.result;
            // Copied as received, so it may be null even when result is non-zero.
            result.errMsg = rsp.err_msg;
            // A missing thirdplat_ret becomes -1, the same value used for a missing result.
            result.thirdplatResult = rsp.thirdplat_ret == null ? -1 : rsp.thirdplat_ret;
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
     * Request inputs; the constructor stores them in the order they are passed, with no checks.
     */
    public static class Param {
        public String uid;
        public int giftId;
        public String accessToken;
        public SelectGameInfo selectGame;

        public Param(String uid, int giftId, String accessToken, SelectGameInfo selectGame) {
            this.uid = uid;
            this.giftId = giftId;
            this.accessToken = accessToken;
            this.selectGame = selectGame;
        }
    }

    public static class Result extends ProtocolResult {
        /**
         * Stays 0 when parseResult returns early or decoding throws, because it is assigned only
         * after result is read; it is -1 only when result is present but thirdplat_ret is missing.
         */
        public int thirdplatResult;
    }
}
