/*
 * Requests a user's recommended game list through the shared protobuf HTTP protocol base. The
 * base's hooks receive an untyped param, which is cast to the user id string. That id is used for
 * both the cache key and the encoded request. The response is unpacked into a Result that holds
 * the game list, and the command and subcommand values route the call on the server.
 */
package com.tencent.wegame.gamelist;

import com.squareup.wire.Message;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.GetRecommGameReq;
import com.tencent.wegame.gamelist.pb.GetRecommGameRsp;
import com.tencent.wegame.gamelist.pb.cmd_types;
import com.tencent.wegame.gamelist.pb.subcmd_types;

import java.util.List;

public class GetRecommendGameListProtocol extends BasePBHttpProtocol {

    /**
     * Carries the decoded game list alongside the base result fields.
     */
    public static class Result extends ProtocolResult {
        public List<GameSimpleInfo> gameInfos;
    }

    @Override
    public String getCacheKey(Object param) {
        // param must be a String user id; any other type fails the cast.
        return buildCacheKey((String) param);
    }

    @Override
    protected byte[] packRequest(Object param) {
        return buildRequest((String) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] responseData) {
        return parseRecommendResult(responseData);
    }

    public String buildCacheKey(String userId) {
        // Example: user id "42" gives "GetPlayedGameListProtocol+42".
        return "GetPlayedGameListProtocol+" + userId;
    }

    @Override
    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_PLAYED_GAME.getValue();
    }

    protected byte[] buildRequest(String userId) {
        GetRecommGameReq.Builder builder = new GetRecommGameReq.Builder();
        // A helper encodes the id as UTF-8 into the request's byte field.
        builder.user_id(ByteStringUtils.safeEncodeUtf8(userId));
        return builder.build().encode();
    }

    protected Result parseRecommendResult(byte[] responseData) {
        // Unpacking uses a helper variant that ignores the server error message; the callback only
        // copies the list.
        return UnpackProtoHelper.unpackIgnoringErrMsg(responseData, GetRecommGameRsp.class, Result.class, new UnpackProtoHelper.ParserCallback() {
            @Override
            public void doBusinessProcess(Message responseBody, ProtocolResult result) {
                fillResult((GetRecommGameRsp) responseBody, (Result) result);
            }

            public void fillResult(GetRecommGameRsp gameRsp, Result result) {
                // The list is stored as it is, then each entry's name and package are logged at
                // verbose level.
                result.gameInfos = gameRsp.game_info_list;

                for (GameSimpleInfo gameSimpleInfo : result.gameInfos) {
                    TLog.v("game_info", "recommend game name = " + gameSimpleInfo.name + ",game package = " + gameSimpleInfo.pkg_name);
                }
            }

        });
    }

    @Override
    protected boolean usingMockData() {
        // Requests always go to the real service.
        return false;
    }
}
