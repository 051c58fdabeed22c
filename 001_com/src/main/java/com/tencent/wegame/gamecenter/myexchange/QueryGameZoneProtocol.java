/*
 * Requests the zone list for one game and area from the gift server. packRequest casts the param
 * and forwards it to buildRequest, which encodes a QueryGameZoneReq. parseResponse forwards to
 * parseResult, which decodes a QueryGameZoneRsp and, on success, exposes its zone list in Result.
 * The command is the gift-server command with the query-game-zone subcommand.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameZoneItem;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.QueryGameZoneReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.QueryGameZoneRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

import java.util.List;

public class QueryGameZoneProtocol extends BasePBHttpProtocol {

    /**
     * Holds the Param from the latest buildRequest call; each call overwrites it.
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
    protected ProtocolResult parseResponse(byte[] responseContent) {
        return parseResult(responseContent);
    }

    public static class Param {
        public long gameId;
        public int area;

        public Param(long gameId, int area) {
            this.gameId = gameId;
            this.area = area;
        }
    }

    public static class Result extends ProtocolResult{
        /**
         * Filled only when the server result is 0; otherwise null.
         */
        public List<GameZoneItem> zoneItems;
    }

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_QUERY_GAME_ZONE.getValue();
    }

    public String buildCacheKey(Param params) {
        // null for every param; no cache key is built.
        return null;
    }

    public byte[] buildRequest(Param param) {
        pendingParam = param;
        return new QueryGameZoneReq.Builder()
                .game_id((int)param.gameId)
                .area(param.area)
                .platid(1)
                .build().encode();
    }

    protected Result parseResult(byte[] protoData) {
        Result result = new Result();

        // -1 is kept when decoding throws, yields null, or the reply has no result code.
        result.result = -1;
        try {
            QueryGameZoneRsp rsp = QueryGameZoneRsp.ADAPTER.decode(protoData);
            if (rsp == null || rsp.result == null) {
                return result;
            }
            result.result = rsp.result;
            // Any code other than 0 is copied but leaves zoneItems null.
            if (result.result == 0){
                result.zoneItems = rsp.zone_list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


}
