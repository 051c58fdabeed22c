/*
 * Asks the gift server for the user's game roles in one game and partition, with an access token
 * sent along. packRequest casts the untyped param and forwards it to buildRequest, which encodes a
 * QueryRoleByIdipReq. parseResponse forwards the reply bytes to parseResult, which decodes a
 * QueryRoleByIdipRsp into Result. The command is the gift-server command paired with the
 * query-role-by-idip subcommand.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameRoleInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.QueryRoleByIdipReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.QueryRoleByIdipRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

import java.util.List;

public class QueryGameRoleProtocol extends BasePBHttpProtocol {

    /**
     * Set to the Param of the latest buildRequest call and replaced on each call.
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
        public String uid;
        public long gameId;
        /**
         * Boxed Integer, so a caller may leave it null; it goes to the builder unchanged.
         */
        public Integer partition;
        public String accessToken;

        public Param(String uid, long gameId, Integer partition, String accessToken) {
            this.uid = uid;
            this.gameId = gameId;
            this.partition = partition;
            this.accessToken = accessToken;
        }
    }

    public static class Result extends ProtocolResult{
        public List<GameRoleInfo> roles;
    }

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_QUERY_ROLE_BY_IDIP.getValue();
    }

    public String buildCacheKey(Param params) {
        // Returns null for any param, so no cache key is produced.
        return null;
    }

    public byte[] buildRequest(Param param) {
        pendingParam = param;
        return new QueryRoleByIdipReq.Builder()
                .game_id(param.gameId)
                .uid(param.uid)
                .partition(param.partition)
                .platid(1)
                .access_token(param.accessToken)
                .build().encode();
    }

    protected Result parseResult(byte[] protoData) {
        Result result = new Result();

        // Starts at -1, which is returned when decoding throws, gives null, or has no result code.
        result.result = -1;
        try {
            QueryRoleByIdipRsp rsp = QueryRoleByIdipRsp.ADAPTER.decode(protoData);

            if (rsp == null || rsp.result == null) {
                return result;
            }
            result.result = rsp.result;
            // roles is filled only on code 0; with any other code it stays null, so callers should
            // check result before reading roles.
            if (result.result == 0){
                result.roles = rsp.role;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


}
