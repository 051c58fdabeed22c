/*
 * Fetches one user's credit score by overriding the request, response and cache hooks of a
 * protobuf-over-HTTP protocol base class. The request carries only the uid as UTF-8 bytes and is
 * sent under a fixed command and subcommand pair; that pair also forms the cache key together with
 * the uid. Response bytes are decoded into GetCreditScoreRsp and flattened into a Result. Its code
 * stays -1 on any local failure, is 0 on success, and otherwise copies the server's nonzero code.
 * A mock Result with fixed numbers can be built instead of a real reply.
 */
package com.tencent.wegame.creditscore.protocol;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos.EMwegameGameSafeProxySvrCmdTypes;
import com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos.EMwegameGameSafeProxySvrSubcmdTypes;
import com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos.GetCreditScoreReq;
import com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos.GetCreditScoreRsp;

public class GetUserCreditScoreProtocol extends BasePBHttpProtocol<GetUserCreditScoreProtocol.Param, GetUserCreditScoreProtocol.Result> {

    /**
     * The tag reads "creditscore|" plus the runtime simple class name, so a subclass logs under
     * its own name.
     */
    private final String logTag = String.format("%s|%s", "creditscore", getClass().getSimpleName());

    public GetUserCreditScoreProtocol() {
    }

    public static class Param {

        public final String uid;

        public Param(String uid) {
            this.uid = uid;
        }

        public boolean hasUid() {
            // A null uid and an empty uid both count as missing, so isValidParam rejects either.
            return !TextUtils.isEmpty(uid);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Param{");
            sb.append("uid='").append(uid).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    public static class Result extends ProtocolResult {
        /**
         * These stay 0 unless the server reports success.
         */
        public int score;
        public float rankPercentageIn100;
        public int updateTimeInUTCSec;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Result{");
            sb.append("result=").append(result);
            sb.append(", errMsg='").append(errMsg).append('\'');
            sb.append(", score=").append(score);
            sb.append(", rankPercentageIn100=").append(rankPercentageIn100);
            sb.append(", updateTimeInUTCSec=").append(updateTimeInUTCSec);
            sb.append('}');
            return sb.toString();
        }
    }

    @Override
    public boolean isValidParam(Param param) {
        return param != null && param.hasUid();
    }

    @Override
    public String getCacheKey(Param param) {
        return buildCacheKey(param);
    }

    public String buildCacheKey(Param param) {
        // If getCmd returned 10 and getSubCmd 3, uid "abc" would give "10_3_abc"; param must be
        // non-null, and a null uid is written as "null".
        return String.format("%s_%s_%s", getCmd(), getSubCmd(), param.uid);
    }

    @Override
    protected int getCmd() {
        return EMwegameGameSafeProxySvrCmdTypes.CMD_MWEGAME_GAMESAFE_PROXY_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return EMwegameGameSafeProxySvrSubcmdTypes.SUBCMD_GET_CREDIT_SCORE.getValue();
    }

    @Override
    protected byte[] packRequest(Param param) {
        return encodeRequest(param);
    }

    @Override
    protected Result parseResponse(byte[] body) {
        return decodeResponse(body);
    }

    protected byte[] encodeRequest(Param param) {
        logDebug(String.format("param=%s", param));

        GetCreditScoreReq.Builder builder = new GetCreditScoreReq.Builder();
        builder.uid(ByteStringUtils.safeEncodeUtf8(param.uid));

        return builder.build().encode();
    }

    protected Result decodeResponse(byte[] body) {
        Result result = new Result();
        // -1 marks failure until proven otherwise; it survives when decoding throws, when the
        // reply is null, or when it has no result field.
        result.result = -1;

        try {
            GetCreditScoreRsp rsp = GetCreditScoreRsp.ADAPTER.decode(body);
            if (rsp != null && rsp.result != null) {
                if (rsp.result == 0) {
                    if (updateResultFromRsp(result, rsp)) {
                        result.result = 0;
                    } else {
                        logError("[parseResponse] updateResultFromRsp failed");
                    }
                } else {
                    // A nonzero server code is copied unchanged, and score, rank and update time
                    // are left at 0.
                    result.result = rsp.result;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        logDebug(String.format("result=%s", result));

        return result;
    }

    private boolean updateResultFromRsp(Result result, GetCreditScoreRsp rsp) {
        // Each field is converted through NumberUtils.toPrimitive with 0 given as the fallback.
        result.score = NumberUtils.toPrimitive(rsp.score, 0);
        result.rankPercentageIn100 = NumberUtils.toPrimitive(rsp.rank, 0.0f);
        result.updateTimeInUTCSec = NumberUtils.toPrimitive(rsp.update_time, 0);
        return true;
    }

    @Override
    public Result buildMockData(Param param) {
        return buildMockResult(param);
    }

    /**
     * Ignores param and returns the same numbers every time, with result 0 so it reads as a
     * success.
     */
    public Result buildMockResult(Param param) {
        final GetUserCreditScoreProtocol.Result result = new GetUserCreditScoreProtocol.Result();
        result.result = 0;
        result.score = 520;
        result.rankPercentageIn100 = 80.2f;
        result.updateTimeInUTCSec = 1515061086;
        return result;
    }

    private void logDebug(String msg) {
        TLog.d(logTag, String.format("[%s] %s", formatCmdPair(getCmd(), getSubCmd()), msg));
    }

    private void logError(String msg) {
        TLog.e(logTag, String.format("[%s] %s", formatCmdPair(getCmd(), getSubCmd()), msg));
    }

    private static String formatCmdPair(int cmd, int subCmd) {
        // Prints each command in decimal and then in hex: cmd 10 and subCmd 3 give
        // "10(0xA)|3(0x3)".
        return String.format("%s(0x%X)|%s(0x%X)", cmd, cmd, subCmd, subCmd);
    }
}
