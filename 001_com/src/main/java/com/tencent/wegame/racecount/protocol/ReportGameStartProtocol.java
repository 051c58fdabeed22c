/*
 * Reports to the game-relate server that a user started a game, as a protobuf request over the
 * shared HTTP protocol base. The base class asks for the command pair, then calls packRequest,
 * which casts the object to Param and encodes it, and parseResponse, which decodes the reply into
 * a Result holding the server's code and message. buildRequest stores each Param it encodes in
 * lastParam.
 */
package com.tencent.wegame.racecount.protocol;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.GetStartSettlementRsp;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.ReportGameStartReq;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.ReportGameStartRsp;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.cmd_types;
import com.tencent.wegame.racecount.pb.game_relate_svr_protos.subcmd_types;

import okio.ByteString;

public class ReportGameStartProtocol extends BasePBHttpProtocol {
    /**
     * Input for one report: the user id, sent as UTF-8 bytes, and the numeric game id.
     */
    public static class Param {
        public String userId;
        public long gameId;

        public Param(String userId, long gameId) {
            this.userId = userId;
            this.gameId = gameId;
        }
    }

    public static class Result extends ProtocolResult {
        GetStartSettlementRsp startGameInfo;
    }

    /**
     * Set by each buildRequest call to the Param just encoded; a later call overwrites it.
     */
    private Param lastParam;

    @Override
    public String getCacheKey(Object object) {
        Param param = (Param) object;
        return buildCacheKey(param);
    }

    /**
     * Returns null for every Param, so getCacheKey always yields a null key.
     */
    public String buildCacheKey(Param param) {
        return null;
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_GAME_RELATE_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_REPORT_GAME_START.getValue();
    }

    @Override
    public byte[] packRequest(Object object) {
        Param param = (Param) object;
        return buildRequest(param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] bytes) {
        return buildResult(bytes);
    }

    public byte[] buildRequest(Param param) {
        this.lastParam = param;

        // A null userId is replaced by an empty string before UTF-8 encoding, so the request
        // always carries a user_id field.
        ReportGameStartReq.Builder builder
                = new ReportGameStartReq.Builder()
                .user_id(ByteString.encodeUtf8(param.userId == null ? "" : param.userId))
                .game_id(param.gameId);

        ReportGameStartReq req = builder.build();

        return req.encode();
    }

    protected Result buildResult(byte[] data) {
        Result result = new Result();
        // Starts at -1 so that a reply which fails to decode, or has no result field, reads as
        // failure; the code and message are copied only when rsp.result is present.
        result.result = -1;
        try {
            ReportGameStartRsp rsp = ReportGameStartRsp.ADAPTER.decode(data);
            if (rsp != null && rsp.result != null) {
                result.errMsg = ByteStringUtils.safeDecodeUtf8(rsp.err_msg);
                result.result = rsp.result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
