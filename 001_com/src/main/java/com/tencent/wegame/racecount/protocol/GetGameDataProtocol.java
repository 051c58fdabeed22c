/*
 * Fetches start-settlement data for a user and game from the game-relate service under
 * SUBCMD_GET_START_SETTLEMENT. encodeRequest packs Param into a GetStartSettlementReq, and
 * parseResult decodes the GetStartSettlementRsp and keeps the whole message on Result when the
 * server reports success.
 */
package com.tencent.wegame.racecount.protocol;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.GetStartSettlementReq;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.GetStartSettlementRsp;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.cmd_types;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.subcmd_types;

import okio.ByteString;

public class GetGameDataProtocol extends BasePBHttpProtocol {

    public static class Result extends ProtocolResult {
        /**
         * Holds the full response message, set only when result is 0; otherwise it stays null even
         * when errMsg is filled.
         */
        public GetStartSettlementRsp startGameInfo;
    }

    public static class Param {
        public String userId;
        public long gameId;

        public Param(String userId, long gameId) {
            this.userId = userId;
            this.gameId = gameId;
        }
    }

    private Param requestParam;

    @Override
    public String getCacheKey(Object o) {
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
        return subcmd_types.SUBCMD_GET_START_SETTLEMENT.getValue();
    }

    public byte[] encodeRequest(Param param) {
        requestParam = param;
        return new GetStartSettlementReq.Builder()
                .user_id(ByteString.encodeUtf8(param.userId == null ? "" : param.userId))
                .game_id(param.gameId)
                .build()
                .encode();
    }

    /**
     * Starts at -1, and each failed check breaks out and keeps it. A non-zero server result still
     * copies result and errMsg, but startGameInfo stays null.
     */
    protected Result parseResult(byte[] respData) {
        Result result = new Result();
        result.result = -1;
        do {
            GetStartSettlementRsp pb;
            try {
                pb = GetStartSettlementRsp.ADAPTER.decode(respData);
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

            // Example: a reply with result 5 and an error message yields result 5, that message
            // and a null startGameInfo.
            if (pb.result == 0) {
                result.startGameInfo = pb;
            }
        } while (false);

        return result;
    }
}
