/*
 * Fetches the current user's game list in a single request with no paging, over the protobuf HTTP
 * path. The base class calls packRequest, which encodes a GetMyGameReq holding only the user id.
 * parseResponse passes the reply to UnpackProtoHelper, and the callback copies game_info_list into
 * Result. getCacheKey returns a key for every request, because no page index is involved.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.GetMyGameReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetMyGameRsp;
import com.tencent.wegame.gamecenter.protocol.pb.cmd_types;
import com.tencent.wegame.gamecenter.protocol.pb.subcmd_types;

import java.util.List;

/**
 * 获取我的游戏列表
 *
 */
public class GetMyGamesProtocol extends BasePBHttpProtocol {
    @Override
    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_MY_GAME.getValue();
    }

    public static class Param {
        public String userId;
    }

    public static class Result extends ProtocolResult {
        public List<GameSimpleInfo> gameSimpleInfos;
    }

    @Override
    protected byte[] packRequest(Object obj) {
        // The cast throws ClassCastException if the object passed is not this Param.
        Param param = (Param) obj;
        return buildRequest(param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] data) {
        return parseResult(data);
    }

    @Override
    public String getCacheKey(Object obj) {
        Param param = (Param) obj;

        String key = buildCacheKey(param);

        return key;
    }

    /**
     * 请求的时候构建缓存key值
     */
    public String buildCacheKey(Param param) {
        // The key depends only on userId; e.g. "u1" gives "GetMyGamesProtocol_u1", and a null
        // userId yields "GetMyGamesProtocol_null" through string concatenation.
        String key = GetMyGamesProtocol.class.getSimpleName() + "_" + param.userId;

        return key;
    }


    protected byte[] buildRequest(Param param) {
        GetMyGameReq req = new GetMyGameReq.Builder()
                .user_id(ByteStringUtils.safeEncodeUtf8(param.userId))
                .build();

        return req.encode();
    }

    protected Result parseResult(byte[] data) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(data, GetMyGameRsp.class,
                Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message rsp, ProtocolResult result) {
                        fillResult((GetMyGameRsp) rsp, (Result) result);
                    }

                    public void fillResult(GetMyGameRsp rsp, Result result) {
                        // The list is copied unchanged, so it stays null when the response carries
                        // none. This differs from the benefit and new-game protocols, which
                        // substitute an empty list.
                        result.gameSimpleInfos = rsp.game_info_list;
                    }
                });
    }
}
