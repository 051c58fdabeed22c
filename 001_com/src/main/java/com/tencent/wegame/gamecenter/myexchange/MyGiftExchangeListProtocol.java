/*
 * Fetches one page of the user's gift-exchange records through the protobuf HTTP base class. The
 * base class passes an untyped param to packRequest and the reply bytes to parseResponse, and both
 * only cast or forward to the typed buildRequest and parseResult. getCmd and getSubCmd choose the
 * gift-logic command and its get-my-exchange subcommand. The caller drives paging: startIndex and
 * pageSize go out in the request, and the next start index comes back in Result for the following
 * call.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.gift_logic.ExchangeInfo;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GetMyExchangeReq;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GetMyExchangeRsp;
import com.tencent.wegame.gamecenter.protocol.gift_logic.cmd_types_gift_logic;
import com.tencent.wegame.gamecenter.protocol.gift_logic.subcmd_types_gift_logic;

import java.util.List;

public class MyGiftExchangeListProtocol extends BasePBHttpProtocol {

    /**
     * Holds the Param from the latest buildRequest call; each call overwrites it.
     */
    private Param pendingParam;

    @Override
    public String getCacheKey(Object param) {
        // The cast is unchecked, so a param of any other type throws ClassCastException here.
        return buildCacheKey((Param)param);
    }

    @Override
    public byte[] packRequest(Object param) {
        return buildRequest((Param)param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] responseContent) {
        return parseResult(responseContent);
    }

    public static class Param {
        public String uid;
        public int startIndex;
        public int pageSize;

        public Param(String uid, int startIndex, int pageSize) {
            this.uid = uid;
            this.startIndex = startIndex;
            this.pageSize = pageSize;
        }
    }

    public static class Result extends ProtocolResult{
        public List<ExchangeInfo> exchangeInfos;
        public int nextStartIndex;
    }

    @Override
    protected int getCmd() {
        return cmd_types_gift_logic.CMD_GIFT_LOGIC.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types_gift_logic.SUBCMD_GET_MY_EXCHANGE.getValue();
    }

    public String buildCacheKey(Param params) {
        // No key is built: null is returned for every param.
        return null;
    }

    public byte[] buildRequest(Param param) {
        pendingParam = param;
        return new GetMyExchangeReq.Builder()
                .uid(param.uid)
                .start_index(param.startIndex)
                .page_size(param.pageSize)
                .build().encode();
    }

    protected Result parseResult(byte[] protoData) {
        Result result = new Result();

        // -1 stays as the result when decoding throws, returns null, or the reply carries no
        // result code.
        result.result = -1;
        try {
            GetMyExchangeRsp rsp = GetMyExchangeRsp.ADAPTER.decode(protoData);
            if (rsp == null || rsp.result == null) {
                return result;
            }
            result.result = rsp.result;
            // The list and next index are copied only on code 0; a reply with result 5 leaves
            // exchangeInfos null and nextStartIndex 0.
            if (result.result == 0){
                result.exchangeInfos = rsp.exchange_list;
                // An absent next_index becomes -1, so a reply with next_index 20 gives 20 while a
                // reply without it gives -1.
                result.nextStartIndex = rsp.next_index == null ? -1 : rsp.next_index;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


}
