/*
 * Fetches a game's dynamic entries for a user from the game-relate server. The request carries the
 * game id, the user id as UTF-8 bytes, and the account type. The reply's dynamic list and result
 * code go into a Result. Mock hooks are present, but usingMockData is fixed to false in this
 * class.
 */
package com.tencent.wegame.gamelist;

import com.squareup.wire.Message;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamelist.pb.GetGameDynamicReq;
import com.tencent.wegame.gamelist.pb.GetGameDynamicRsp;
import com.tencent.wegame.gamelist.pb.game_relate_cmd_types;
import com.tencent.wegame.gamelist.pb.game_relate_subcmd_types;

import java.util.List;

public class GetGameDynamicProtocol extends BasePBHttpProtocol {

    protected int getCmd() {
        return game_relate_cmd_types.CMD_GAME_RELATE_SVR.getValue();
    }

    protected int getSubCmd() {
        return game_relate_subcmd_types.SUBCMD_GET_GAME_DYNAMIC.getValue();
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
    protected boolean usingMockData() {
        return false;
    }

    /**
     * Any mock result is an empty Result; param is ignored.
     */
    @Override
    protected ProtocolResult buildMockData(Object param) {
        return buildMockResult((Param) param);
    }

    /**
     * Fields are package-private, so only code in this package can read them after construction.
     */
    public static class Param {
        long gameId;
        int accountType;
        String userId;

        public Param(long gameId, String userId, int accountType) {
            this.gameId = gameId;
            this.accountType = accountType;
            this.userId = userId;
        }
    }

    public static class Result extends ProtocolResult {
        public List<GetGameDynamicRsp.DynamicInfo> dynamicInfos;
    }

    protected byte[] encodeRequest(Param param) {
        TLog.v("GetPlayedGameListProtocol", "packRequest");
        // safeEncodeUtf8 turns userId into the byte string that user_id takes.
        return new GetGameDynamicReq.Builder()
                .user_id(ByteStringUtils.safeEncodeUtf8(param.userId))
                .account_type(param.accountType)
                .game_id(param.gameId).build().encode();
    }

    protected Result parseResult(byte[] respData) {
        TLog.v("GetPlayedGameListProtocol", "parseResponse");
        return UnpackProtoHelper.unpackIgnoringErrMsg(respData,
                GetGameDynamicRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message pbData, ProtocolResult respData) {
                        applyResponse((GetGameDynamicRsp) pbData, (Result) respData);
                    }

                    private void applyResponse(GetGameDynamicRsp rsp, Result ret) {
                        TLog.v("GetPlayedGameListProtocol", "doBusinessProcess");
                        // The list is the reply's own reference; err_msg is not carried into
                        // Result.
                        ret.dynamicInfos = rsp.dynamic_list;
                        ret.result = rsp.result;
                    }
                });
    }

    protected Result buildMockResult(Param param) {
        return createEmptyResult();
    }

    /**
     * The returned Result has dynamicInfos null and result at ProtocolResult's default, so callers
     * must check for null before iterating.
     */
    public static Result createEmptyResult() {
        return new Result();
    }
}
