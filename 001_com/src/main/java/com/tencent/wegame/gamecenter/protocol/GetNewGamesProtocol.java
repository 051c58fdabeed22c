/*
 * Pages through the new-game list over the protobuf HTTP path. The base class passes a Param to
 * packRequest, and buildRequest encodes it as a GetNewGameListReq. The reply bytes reach
 * parseResult, where UnpackProtoHelper decodes GetNewGameListRsp and the callback fills Result.
 * Absent response fields are replaced with an empty list, -1 and 0. Only the first page for each
 * user and account type gets a cache key.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamecenter.protocol.pb.GetNewGameListReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetNewGameListRsp;
import com.tencent.wegame.gamecenter.protocol.pb.NewGameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.cmd_types;
import com.tencent.wegame.gamecenter.protocol.pb.subcmd_types;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 获取新游信息列表
 *
 */
public class GetNewGamesProtocol
        extends BasePBHttpProtocol {
    @Override
    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_NEW_GAME_LIST.getValue();
    }

    public static class Param {
        public String userId;
        public int startIndex;
        public int pageSize;
        public int accountType;
    }

    public static class Result extends ProtocolResult {
        public List<NewGameSimpleInfo> gameInfoList;
        public Integer nextIndex;
        public int totalNum;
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
        String key = null;

        // Non-zero start indexes return null; e.g. user "u1" with account type 1 at index 0 gives
        // "GetNewGamesProtocol_u1_1".
        if (param.startIndex == 0) {
            key = GetNewGamesProtocol.class.getSimpleName() + "_" + param.userId + "_" + param.accountType;
        }

        return key;
    }

    protected byte[] buildRequest(Param param) {
        // userId goes straight into ByteString.encodeUtf8, so it must not be null. middle_flag is
        // always 1.
        GetNewGameListReq req = new GetNewGameListReq.Builder()
                .user_id(ByteString.encodeUtf8(param.userId))
                .start_index(param.startIndex)
                .page_size(param.pageSize)
                .middle_flag(1)
                .account_type(param.accountType)
                .build();

        return req.encode();
    }

    protected Result parseResult(byte[] data) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(data, GetNewGameListRsp.class,
                Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message rsp, ProtocolResult result) {
                        fillResult((GetNewGameListRsp) rsp, (Result) result);
                    }

                    public void fillResult(GetNewGameListRsp rsp, Result result) {
                        // Replacing a null list with an empty one lets callers iterate
                        // gameInfoList without a null check.
                        result.gameInfoList = rsp.game_info_list == null ? new ArrayList<NewGameSimpleInfo>() : rsp.game_info_list;
                        // A nextIndex of -1 means the server sent no next_index; totalNum falls
                        // back to 0 in the same way.
                        result.nextIndex = Wire.get(rsp.next_index,-1);
                        result.totalNum = Wire.get(rsp.total_num,0);
                    }
                });
    }

}
