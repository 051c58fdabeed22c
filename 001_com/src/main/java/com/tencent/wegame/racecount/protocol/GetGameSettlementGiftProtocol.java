/*
 * Requests the settlement gift for a game and user from the gift service under
 * SUBCMD_GET_GAME_SETTLEMENT_GIFT. isValidParam rejects a missing Param or an empty user id.
 * packRequest encodes gameId and userId into a GetGameSettlementGiftReq, and parseResponse decodes
 * the reply into a Result. Both the request parameters and the parsed result are logged at verbose
 * level through TLog under TAG.
 */
package com.tencent.wegame.racecount.protocol;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

public class GetGameSettlementGiftProtocol extends BasePBHttpProtocol {
    /**
     * TAG reads "race_count|GetGameSettlementGiftProtocol", the prefix for every log line here.
     */
    private static final String TAG = String.format("%s|%s",
            "race_count", "GetGameSettlementGiftProtocol");

    public static class Result extends ProtocolResult {
        /**
         * Set whenever the decoded response has a result field, including non-zero results, so
         * callers must check result before using it.
         */
        public GetGameSettlementGiftRsp gameSettlementGift;

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result +
                    ", errMsg='" + errMsg + '\'' +
                    '}';
        }
    }

    public static class Param {
        public final long gameId;
        public final String userId;

        public Param(long gameId, String userId) {
            this.gameId = gameId;
            this.userId = userId;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either counts as having no user id.
         */
        public boolean hasUserId() {
            return !TextUtils.isEmpty(userId);
        }

        @Override
        public String toString() {
            return "Param{" +
                    "gameId=" + gameId +
                    ", uid='" + userId + '\'' +
                    '}';
        }
    }

    @Override
    public String getCacheKey(Object o) {
        return buildCacheKey((Param) o);
    }

    @Override
    public boolean isValidParam(Object o) {
        return isParamValid((Param) o);
    }

    @Override
    protected byte[] packRequest(Object param) {
        return encodeRequest((Param) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] payload) {
        return parseResult(payload);
    }

    public boolean isParamValid(Param param) {
        // A null param, or a user id that is null or empty, fails validation.
        return param != null && param.hasUserId();
    }

    public String buildCacheKey(Param param) {
        return null;
    }

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_GET_GAME_SETTLEMENT_GIFT.getValue();
    }

    protected byte[] encodeRequest(Param param) {
        TLog.v(TAG, String.format("param=%s", param));
        GetGameSettlementGiftReq.Builder body = new GetGameSettlementGiftReq.Builder();
        // gameId and userId are the only request fields; userId goes in as a plain String.
        body.game_id(param.gameId).user_id(param.userId);
        return body.build().encode();
    }

    /**
     * Starts at -1: a decode exception, a null message or a null result field breaks out and keeps
     * it. Otherwise the server's code is copied and the response stored without checking for zero.
     */
    protected Result parseResult(byte[] resp) {
        Result result = new Result();
        result.result = -1;
        do {
            GetGameSettlementGiftRsp rsp;
            try {
                rsp = GetGameSettlementGiftRsp.ADAPTER.decode(resp);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
            if (rsp == null) {
                break;
            }
            if (rsp.result == null) {
                break;
            }
            result.result = rsp.result;
            result.gameSettlementGift = rsp;
        } while (false);
        TLog.v(TAG, String.format("result=%s", result));
        return result;
    }
}
