/*
 * Asks the game-relate service whether a game has a started settlement, using CMD_GAME_RELATE_SVR
 * with sub-command SUBCMD_GET_HAS_START_SETTLEMENT. The base protocol class calls packRequest to
 * turn a Param into GetHasStartSettlementReq bytes and parseResponse to turn the reply bytes into
 * a Result. Both overrides cast the untyped argument and forward to typed helpers. The answer
 * reaches callers as a single boolean on Result.
 */
package com.tencent.wegame.racecount.protocol;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.GetHasStartSettlementReq;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.GetHasStartSettlementRsp;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.cmd_types;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.subcmd_types;

public class CheckHasSpecailgameDataProtocol extends BasePBHttpProtocol {

    public static class Result extends ProtocolResult {
        /**
         * Stays false unless the server reports success and sets has_settlement to exactly 1.
         */
        public boolean hasSpecailGameData;
    }

    public static class Param {
        public long gameId;

        public Param(long gameId) {
            this.gameId = gameId;
        }
    }

    private Param requestParam;

    @Override
    public String getCacheKey(Object o) {
        // The cast means any object other than a Param throws ClassCastException; buildCacheKey
        // gives null for every param.
        return buildCacheKey((Param) o);
    }

    @Override
    public byte[] packRequest(Object o) {
        return encodeRequest((Param) o);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] respData) {
        return parseResult(respData);
    }

    public String buildCacheKey(Param param) {
        return null;
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_GAME_RELATE_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_HAS_START_SETTLEMENT.getValue();
    }

    public byte[] encodeRequest(Param param) {
        requestParam = param;
        return new GetHasStartSettlementReq.Builder()
                .game_id(param.gameId)
                .build()
                .encode();
    }

    /**
     * Result starts at -1, so a decode exception, a null message or a missing result field leaves
     * the caller a failure code; the do/while(false) lets each check leave with break.
     */
    protected Result parseResult(byte[] respData) {
        Result result = new Result();
        result.result = -1;
        do {
            GetHasStartSettlementRsp pb;
            try {
                pb = GetHasStartSettlementRsp.ADAPTER.decode(respData);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            if (pb == null) {
                break;
            }
            if (pb.result == null) {
                break;
            }
            result.result = pb.result;
            result.errMsg = ByteStringUtils.safeDecodeUtf8(pb.err_msg);
            // The flag is set only when the result is 0 and has_settlement is present;
            // has_settlement 0 or 2 both give false.
            if (pb.result == 0 && pb.has_settlement != null) {
                result.hasSpecailGameData = pb.has_settlement == 1;
            }
        } while (false);

        return result;
    }
}
