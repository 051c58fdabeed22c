/*
 * Asks the game-relate server for a game's environment score. Device and network readings are
 * packed into GetEnvironmentScoreReq. The GetEnvironmentScoreRsp reply is copied into a Result
 * holding the result code, error message and score. The base protocol class drives the exchange
 * through packRequest and parseResponse. getCmd and getSubCmd label the request.
 */
package com.tencent.wegame.gamelist;

import com.squareup.wire.Message;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamelist.pb.GetEnvironmentScoreReq;
import com.tencent.wegame.gamelist.pb.GetEnvironmentScoreRsp;
import com.tencent.wegame.gamelist.pb.game_relate_cmd_types;
import com.tencent.wegame.gamelist.pb.game_relate_subcmd_types;

public class GetEnvironmentScoreProtocol extends BasePBHttpProtocol {

    /**
     * Uses the game-relate command enum, while the game-info protocols in this package use
     * cmd_types.
     */
    protected int getCmd() {
        return game_relate_cmd_types.CMD_GAME_RELATE_SVR.getValue();
    }

    protected int getSubCmd() {
        return game_relate_subcmd_types.SUBCMD_GET_ENVIRONMENT_SCORE.getValue();
    }

    @Override
    protected byte[] packRequest(Object param) {
        Param param_ = ((Param) param);
        return encodeRequest(param_);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] respData) {
        return parseResult(respData);
    }

    /**
     * Units are not defined here; every value passes through unchanged except isCharging.
     */
    public static class Param {
        public int netDelay;
        public int isCharging;
        public int powerRate;
        public int ramRate;
        public int powerCapacity;
        public int ramCapacity;
        public long gameId;

        /**
         * Argument order differs from field order: power_capacity comes before ram_rate, so
         * callers must follow the parameter list.
         */
        public Param(int net_delay, boolean is_charging, int power_rate, int power_capacity, int ram_rate, int ram_capacity, long game_id) {
            this.netDelay = net_delay;
            // The boolean is stored as 1 or 0, the int form sent in is_charging.
            this.isCharging = is_charging ? 1 : 0;
            this.powerRate = power_rate;
            this.ramRate = ram_rate;
            this.powerCapacity = power_capacity;
            this.ramCapacity = ram_capacity;
            this.gameId = game_id;
        }
    }

    public static class Result extends ProtocolResult {
        public int score;
    }

    protected byte[] encodeRequest(Param param) {
        TLog.v("GetEnvironmentScoreProtocol", "packRequest");
        return new GetEnvironmentScoreReq.Builder()
                .net_delay(param.netDelay)
                .is_charging(param.isCharging)
                .power_rate(param.powerRate)
                .power_capacity(param.powerCapacity)
                .ram_rate(param.ramRate)
                .ram_capacity(param.ramCapacity)
                .game_id(param.gameId).build().encode();
    }

    protected Result parseResult(byte[] respData) {
        TLog.v("GetEnvironmentScoreProtocol", "parseResponse");
        // The helper gets the reply class and the Result class, and passes the decoded message and
        // the result object to doBusinessProcess.
        return UnpackProtoHelper.unpackIgnoringErrMsg(respData,
                GetEnvironmentScoreRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message pbData, ProtocolResult respData) {
                        applyResponse((GetEnvironmentScoreRsp) pbData, (Result) respData);
                    }

                    private void applyResponse(GetEnvironmentScoreRsp rsp, Result ret) {
                        TLog.v("GetEnvironmentScoreProtocol", "doBusinessProcess");
                        // err_msg is a byte string; it is decoded as UTF-8, or left null when
                        // absent.
                        ret.errMsg = rsp.err_msg == null ? null : rsp.err_msg.utf8();
                        // The server's result code is copied as is, alongside the score.
                        ret.result = rsp.result;
                        ret.score = rsp.score;
                    }
                });
    }
}
