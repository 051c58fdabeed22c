/*
 * Gets how many gifts the user still has to exchange, sending only the uid. packRequest casts the
 * param and forwards it to buildRequest, which encodes a GetUnexchangeGiftNumReq. parseResponse
 * forwards to parseResult, which decodes a GetUnexchangeGiftNumRsp into a Result holding a single
 * count. The command is the gift-logic command with the get-unexchange-gift-num subcommand.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GetUnexchangeGiftNumReq;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GetUnexchangeGiftNumRsp;
import com.tencent.wegame.gamecenter.protocol.gift_logic.cmd_types_gift_logic;
import com.tencent.wegame.gamecenter.protocol.gift_logic.subcmd_types_gift_logic;

//获取待兑换礼包数
public class QueryUnExchangGiftProtocol extends BasePBHttpProtocol {

    /**
     * Set to the Param of the latest buildRequest call.
     */
    private Param pendingParam;

    @Override
    public String getCacheKey(Object param) {
        return buildCacheKey((Param)param);
    }

    @Override
    public byte[] packRequest(Object param) {
        return buildRequest((Param)param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] response) {
        return parseResult(response);
    }


    public static class Param {
        public String uid;

        public Param(String uid) {
            this.uid = uid;
        }
    }

    public static class Result extends ProtocolResult{
        /**
         * Stays 0 unless the server returns code 0 with a count.
         */
        public int unexchangeCount;
    }

    @Override
    protected int getCmd() {
        return cmd_types_gift_logic.CMD_GIFT_LOGIC.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types_gift_logic.SUBCMD_GET_UNEXCHANGE_GIFT_NUM.getValue();
    }

    public String buildCacheKey(Param params) {
        // Returns null for any param.
        return null;
    }

    public byte[] buildRequest(Param param) {
        pendingParam = param;
        return new GetUnexchangeGiftNumReq.Builder()
                .uid(param.uid)
                .build().encode();
    }

    protected Result parseResult(byte[] protoData) {
        Result result = new Result();

        // -1 is returned when decoding throws, gives null, or has no result code.
        result.result = -1;
        try {
            GetUnexchangeGiftNumRsp rsp = GetUnexchangeGiftNumRsp.ADAPTER.decode(protoData);

            if (rsp == null || rsp.result == null) {
                return result;
            }
            result.result = rsp.result;
            if (result.result == 0){
                // A missing count becomes 0, so a successful reply without the field reads the
                // same as zero pending gifts.
                result.unexchangeCount = (rsp.unexchange_gift_num == null ? 0 : rsp.unexchange_gift_num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


}
