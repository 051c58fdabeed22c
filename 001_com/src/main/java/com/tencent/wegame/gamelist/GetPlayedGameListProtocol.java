/*
 * Fetches the games a user has played from the game-info server. It sends the user id, mobile id
 * and account type. The reply's GameSimpleInfo list goes into a Result.
 * GameDetailInfoServiceProtocolImpl.getGameList posts this request and maps each entry to a
 * GameDetailInfo. A cache key built from userId alone is exposed through getCacheKey. Mock hooks
 * exist but usingMockData is fixed to false.
 */
package com.tencent.wegame.gamelist;

import com.squareup.wire.Message;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.GetPlayedGameReq;
import com.tencent.wegame.gamelist.pb.GetPlayedGameRsp;
import com.tencent.wegame.gamelist.pb.cmd_types;
import com.tencent.wegame.gamelist.pb.subcmd_types;

import java.util.List;

public class GetPlayedGameListProtocol extends BasePBHttpProtocol {

    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_PLAYED_GAME.getValue();
    }

    @Override
    protected byte[] packRequest(Object param) {
        return encodeRequest((Param) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] respData) {
        return parseResult(respData);
    }

    @Override
    public String getCacheKey(Object param) {
        return buildCacheKey((Param) param);
    }

    @Override
    protected boolean usingMockData() {
        return false;
    }

    @Override
    protected ProtocolResult buildMockData(Object param) {
        return buildMockResult((Param) param);
    }

    /**
     * Fields are package-private and read only by encodeRequest and buildCacheKey.
     */
    public static class Param {
        String userId;
        int accountType;
        String mobileId;

        public Param(String userId, String mobileId, int accountType) {
            this.userId = userId;
            this.accountType = accountType;
            this.mobileId = mobileId;
        }
    }

    public static class Result extends ProtocolResult {
        public List<GameSimpleInfo> gameInfos;
    }

    protected byte[] encodeRequest(Param param) {
        TLog.v("GetPlayedGameListProtocol", "packRequest");
        // middle_flag is always 1. user_id is sent as UTF-8 bytes, while mobile_id goes as a plain
        // string.
        return new GetPlayedGameReq.Builder()
                .user_id(ByteStringUtils.safeEncodeUtf8(param.userId))
                .account_type(param.accountType)
                .mobile_id(param.mobileId)
                .middle_flag(1).build().encode();
    }

    protected Result parseResult(byte[] respData) {
        TLog.v("GetPlayedGameListProtocol", "parseResponse");
        return UnpackProtoHelper.unpackIgnoringErrMsg(respData,
                GetPlayedGameRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message pbData, ProtocolResult respData) {
                        applyResponse((GetPlayedGameRsp) pbData, (Result) respData);
                    }

                    private void applyResponse(GetPlayedGameRsp rsp, Result ret) {
                        TLog.v("GetPlayedGameListProtocol", "doBusinessProcess");
                        // Only the list is copied from the reply; ret.result is not set by this
                        // callback.
                        ret.gameInfos = rsp.game_info_list;
                        // Logs each game's name and package at verbose level.
                        for(GameSimpleInfo gameInfo: ret.gameInfos){
                            TLog.v("GetPlayedGameListProtocol","game name = "+gameInfo.name+", game package = "+gameInfo.pkg_name);
                        }
                    }
                });
    }

    /**
     * Ignores param and returns an empty Result with gameInfos null.
     */
    protected Result buildMockResult(Param param) {
        return createEmptyResult();
    }

    public static Result createEmptyResult() {
        return new Result();
    }

    /**
     * For example, userId "42" gives "GetPlayedGameListProtocol+42". Neither mobileId nor
     * accountType is part of the key, so requests differing only in those share one key.
     */
    public String buildCacheKey(Param param) {
        return "GetPlayedGameListProtocol+" + param.userId;
    }
}
