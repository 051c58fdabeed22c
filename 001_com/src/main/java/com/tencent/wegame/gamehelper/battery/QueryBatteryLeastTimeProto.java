/*
 * Implements a protobuf-over-HTTP protocol that asks for the remaining battery time while playing
 * a game. Param supplies the game id, device model and current battery level, which encodeRequest
 * packs into a GetGameConsumeReq under the game-info command and get-game-consume subcommand.
 * parseResult unpacks a GetGameConsumeRsp into a Result, with -1 when the server sends no time.
 */
package com.tencent.wegame.gamehelper.battery;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamelist.pb.GetGameConsumeReq;
import com.tencent.wegame.gamelist.pb.GetGameConsumeRsp;
import com.tencent.wegame.gamelist.pb.cmd_types;
import com.tencent.wegame.gamelist.pb.subcmd_types;

public class QueryBatteryLeastTimeProto extends BasePBHttpProtocol {

    @Override
    public byte[] packRequest(Object param) {
        // Expects a Param; any other type throws ClassCastException.
        return encodeRequest((Param) param);
    }

    @Override
    public ProtocolResult parseResponse(byte[] bytes) {
        return parseResult(bytes);
    }

    @Override
    public int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    @Override
    public int getSubCmd() {
        return subcmd_types.SUBCMD_GET_GAME_CONSUME.getValue();
    }

    public byte[] encodeRequest(Param param) {
        // Keeps the last request's parameters on this instance.
        this.param = param;

        GetGameConsumeReq.Builder reqBuilder = new GetGameConsumeReq.Builder();
        reqBuilder.game_id(param.gameId);
        reqBuilder.phone_type(param.deviceModel);
        // The cast truncates the level, so 57.9 is sent as 57.
        reqBuilder.now_power((int)param.batteryNowClass);

        return reqBuilder.build().encode();
    }

    public Result parseResult(byte[] bytes) {
        // fillResult is called through the callback to copy response fields into the Result.
        return UnpackProtoHelper.unpackIgnoringErrMsg(bytes, GetGameConsumeRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
            @Override
            public void doBusinessProcess(Message src, ProtocolResult dst) {
                fillResult((GetGameConsumeRsp) src, (Result) dst);
            }

            public void fillResult(GetGameConsumeRsp rsp, Result result) {
                // A missing power_left_time becomes -1, so callers can tell "unknown" apart from 0
                // minutes.
                result.powerLeastMin = rsp.power_left_time == null ? -1 : rsp.power_left_time;
            }
        });
    }

    private Param param;

    public static class Param {
        public double batteryNowClass;
        public String deviceModel;
        public long gameId;

        @Override
        public String toString() {
            return "Param{" +
                    "gameId=" + gameId +
                    ", deviceModle='" + deviceModel + '\'' +
                    ", batteryNowClass=" + batteryNowClass +
                    '}';
        }
    }

    public static class Result extends ProtocolResult {

        // 电池剩余使用时间限制(分钟数)
        public long powerLeastMin;

    }


}
