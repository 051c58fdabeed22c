/*
 * Fetches a paged list of games from the game library over the protobuf HTTP path. The base class
 * passes a Param to packRequest, and buildRequest encodes it as a GetGameListReq. The reply bytes
 * go through parseResponse to parseResult, where UnpackProtoHelper decodes GetGameListRsp and the
 * callback copies the list and next index into a Result. getCacheKey produces a key only for the
 * first page.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.squareup.wire.Message;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.GetGameListReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetGameListRsp;
import com.tencent.wegame.gamecenter.protocol.pb.cmd_types;
import com.tencent.wegame.gamecenter.protocol.pb.subcmd_types;

import java.util.List;

/**
 * 获取游戏库中的游戏列表
 *
 */
public class GetGameListProtocol
        extends BasePBHttpProtocol {
    @Override
    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_GAME_LIST.getValue();
    }

    public static class Param {
        public String userId;
        public Integer startIndex;
        public Integer pageSize;
    }

    public static class Result extends ProtocolResult {
        public List<GameSimpleInfo> gameSimpleInfos;
        public Integer nextIndex;
    }

    @Override
    protected byte[] packRequest(Object obj) {
        // The cast throws ClassCastException if the base class is handed anything other than this
        // Param.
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
     * Returns null for any startIndex other than 0, so only the first page gets a key; e.g. userId
     * "u1" at index 0 gives "GetGameListProtocol_u1". startIndex is an Integer, so a null value
     * throws NullPointerException when it is unboxed for the comparison.
     */
    public String buildCacheKey(Param param) {
        String key = null;

        if (param.startIndex == 0) {
            key = GetGameListProtocol.class.getSimpleName() + "_" + param.userId;
        }

        return key;
    }

    protected byte[] buildRequest(Param param) {
        // Only the user id is converted, to a ByteString; start index and page size are passed
        // into the builder exactly as given.
        GetGameListReq req = new GetGameListReq.Builder()
                .user_id(ByteStringUtils.safeEncodeUtf8(param.userId))
                .start_index(param.startIndex)
                .page_size(param.pageSize)
                .build();

        return req.encode();
    }

    protected Result parseResult(byte[] data) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(data, GetGameListRsp.class,
                Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message rsp, ProtocolResult result) {
                        fillResult((GetGameListRsp) rsp, (Result) result);
                    }

                    public void fillResult(GetGameListRsp rsp, Result result) {
                        result.gameSimpleInfos = rsp.game_info_list;
                        result.nextIndex = rsp.next_index;
                    }
                });
    }
}
