/*
 * Sends a new-game reservation for a user over the protobuf HTTP path and reports whether it took
 * effect. packRequest casts the Param, and buildRequest encodes it as a PredetermineNewGameReq
 * with middle_flag fixed at 1. parseResponse runs UnpackProtoHelper on PredetermineNewGameRsp, and
 * the callback reduces the reply to a success flag and a count. getCacheKey is not overridden
 * here.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamecenter.protocol.pb.PredetermineNewGameReq;
import com.tencent.wegame.gamecenter.protocol.pb.PredetermineNewGameRsp;
import com.tencent.wegame.gamecenter.protocol.pb.cmd_types;
import com.tencent.wegame.gamecenter.protocol.pb.subcmd_types;

import okio.ByteString;

/**
 * 预约新游
 *
 */


public class SubscribeNewGameProtocol extends
        BasePBHttpProtocol {
    @Override
    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_PREDETERMINE_NEW_GAME.getValue();
    }

    public static class Param {
        public String userId;
        public long gameId;
        public int accountType;
    }

    public static class Result extends ProtocolResult {
        public boolean isSuccess;
        public int subscribeCount;
    }

    @Override
    protected byte[] packRequest(Object obj) {
        Param param = (Param) obj;
        // The cast throws ClassCastException if the object passed is not this Param.
        return buildRequest(param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] data) {
        return parseResult(data);
    }

    protected byte[] buildRequest(Param param) {
        // userId is encoded with ByteString.encodeUtf8, so it must not be null.
        PredetermineNewGameReq req = new PredetermineNewGameReq.Builder()
                .user_id(ByteString.encodeUtf8(param.userId))
                .game_id(param.gameId)
                .middle_flag(1)
                .account_type(param.accountType)
                .build();

        return req.encode();
    }

    protected SubscribeNewGameProtocol.Result parseResult(byte[] data) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(data, PredetermineNewGameRsp.class,
                SubscribeNewGameProtocol.Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message rsp, ProtocolResult result) {
                        fillResult((PredetermineNewGameRsp) rsp, (SubscribeNewGameProtocol.Result) result);
                    }

                    public void fillResult(PredetermineNewGameRsp rsp, SubscribeNewGameProtocol.Result result) {
                        // Success requires both a result code of 0 and is_determined set to true;
                        // e.g. result 0 with is_determined false gives false.
                        result.isSuccess = rsp.result == 0 && rsp.is_determined;
                        // subscribeCount takes determine_pos unchanged, with no default applied.
                        result.subscribeCount = rsp.determine_pos;
                    }
                });
    }

}
