/*
 * Fetches the user's roles in one game, together with the role set as default, with the access
 * token sent along. packRequest casts the param and forwards it to buildRequest, which encodes a
 * GetUserRoleReq. parseResponse forwards to parseResult, which decodes a GetUserRoleRsp and copies
 * both the role list and the default role into Result. The command is the gift-server command with
 * the get-user-role subcommand.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameRoleInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetUserRoleReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GetUserRoleRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

import java.util.List;

public class QueryUserDefaultGameRoleProtocol extends BasePBHttpProtocol {

    /**
     * Holds the Param of the latest buildRequest call; each call replaces it.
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
        public String accessToken;

        public Param(String uid, long gameId, String accessToken) {
            this.uid = uid;
            this.gameId = gameId;
            this.accessToken = accessToken;
        }
    }

    public static class Result extends ProtocolResult{
        public List<GameRoleInfo> roles;
        /**
         * Comes from the reply's default_role; null when the reply omits it, even on success.
         */
        public GameRoleInfo defaultRole;
    }

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_GET_USER_ROLE.getValue();
    }

    public String buildCacheKey(Param params) {
        // No cache key: null for every param.
        return null;
    }

    public byte[] buildRequest(Param param) {
        pendingParam = param;
        // Unlike the partition query, no partition or platid is sent; the request carries only
        // game id, uid and token.
        return new GetUserRoleReq.Builder()
                .game_id(param.gameId)
                .uid(param.uid)
                .access_token(param.accessToken)
                .build().encode();
    }

    protected Result parseResult(byte[] protoData) {
        Result result = new Result();

        // -1 is the result when decoding throws, returns null, or carries no result code.
        result.result = -1;
        try {
            GetUserRoleRsp rsp = GetUserRoleRsp.ADAPTER.decode(protoData);

            if (rsp == null || rsp.result == null) {
                return result;
            }
            result.result = rsp.result;
            // Both fields are copied only on code 0; for any other code both stay null, so callers
            // should check result first.
            if (result.result == 0){
                result.roles = rsp.role;
                result.defaultRole = rsp.default_role;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }



}
