/*
 * Saves a chosen role as the user's default for one game on the gift server. packRequest casts the
 * param and forwards it to buildRequest, which encodes a SetDefaultRoleReq. parseResponse forwards
 * to parseResult, which decodes a SetDefaultRoleRsp and keeps only its result code. The command is
 * the gift-server command with the set-default-game-role subcommand.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.GameRoleInfo;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.SetDefaultRoleReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.SetDefaultRoleRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

public class SetUserDefaultGameRoleProtocol extends BasePBHttpProtocol {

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
    protected ProtocolResult parseResponse(byte[] responseContent) {
        return parseResult(responseContent);
    }

    public static class Param {
        public String uid;
        public long gameId;
        /**
         * The whole GameRoleInfo message is embedded in the request, the same type the role
         * queries return.
         */
        public GameRoleInfo defaultRole;

        public Param(String uid, long gameId, GameRoleInfo defaultRole) {
            this.uid = uid;
            this.gameId = gameId;
            this.defaultRole = defaultRole;
        }
    }

    /**
     * Has no fields of its own; only the inherited result code tells success, with 0 meaning
     * success.
     */
    public static class Result extends ProtocolResult{
    }

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_SET_DEFAULT_GAME_ROLE.getValue();
    }

    public String buildCacheKey(Param params) {
        // null for every param, so no cache key is built.
        return null;
    }

    public byte[] buildRequest(Param param) {
        pendingParam = param;
        return new SetDefaultRoleReq.Builder()
                .game_id(param.gameId)
                .uid(param.uid)
                .default_role(param.defaultRole)
                .build().encode();
    }

    protected Result parseResult(byte[] protoData) {
        Result result = new Result();

        // -1 remains when decoding throws, returns null, or the reply has no result code.
        result.result = -1;
        try {
            SetDefaultRoleRsp rsp = SetDefaultRoleRsp.ADAPTER.decode(protoData);

            if (rsp == null || rsp.result == null) {
                return result;
            }
            // Every code is copied as is, including nonzero ones; the reply has nothing else to
            // read.
            result.result = rsp.result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }



}
