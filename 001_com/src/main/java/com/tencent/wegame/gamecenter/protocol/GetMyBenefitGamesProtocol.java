/*
 * Requests the user's benefit games page by page over the protobuf HTTP path. packRequest casts
 * the Param, and buildRequest encodes it as a GetBenefitGameReq that also carries the account
 * type. parseResponse hands the reply bytes to UnpackProtoHelper, whose callback fills Result and
 * substitutes defaults for absent fields. A cache key is built only for the first page and
 * includes both the user id and the account type.
 */
package com.tencent.wegame.gamecenter.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.UnpackProtoHelper;
import com.tencent.wegame.gamecenter.protocol.pb.BenefitGameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.GetBenefitGameReq;
import com.tencent.wegame.gamecenter.protocol.pb.GetBenefitGameRsp;
import com.tencent.wegame.gamecenter.protocol.pb.cmd_types;
import com.tencent.wegame.gamecenter.protocol.pb.subcmd_types;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * 获取我的福利游戏
 *
 */

public class GetMyBenefitGamesProtocol
        extends BasePBHttpProtocol {

    @Override
    protected int getCmd() {
        return cmd_types.CMD_GAME_INFO_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_GET_BENEFIT_GAME.getValue();
    }

    public static class Param {
        public String userId;
        public int startIndex;
        public int pageSize;
        public int accountType;
    }

    public static class Result extends ProtocolResult {
        public List<BenefitGameSimpleInfo> gameInfoList;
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

        // Any later page returns null; e.g. userId "u1" with accountType 2 at index 0 gives
        // "GetMyBenefitGamesProtocol_u1_2".
        if (param.startIndex == 0) {
            key = GetMyBenefitGamesProtocol.class.getSimpleName() + "_" + param.userId + "_" + param.accountType;
        }

        return key;
    }

    protected byte[] buildRequest(Param param) {
        // ByteString.encodeUtf8 is called directly on userId, so userId must not be null.
        // middle_flag is always sent as 1.
        GetBenefitGameReq req = new GetBenefitGameReq.Builder()
                .user_id(ByteString.encodeUtf8(param.userId))
                .start_index(param.startIndex)
                .page_size(param.pageSize)
                .middle_flag(1)
                .account_type(param.accountType)
                .build();

        return req.encode();
    }

    protected Result parseResult(byte[] data) {
        return UnpackProtoHelper.unpackIgnoringErrMsg(data, GetBenefitGameRsp.class,
                Result.class, new UnpackProtoHelper.ParserCallback() {
                    @Override
                    public void doBusinessProcess(Message rsp, ProtocolResult result) {
                        fillResult((GetBenefitGameRsp) rsp, (Result) result);
                    }

                    public void fillResult(GetBenefitGameRsp rsp, Result result) {
                        // An absent list becomes an empty ArrayList, so callers can iterate
                        // gameInfoList without checking for null.
                        result.gameInfoList = rsp.game_info_list == null ? new ArrayList<BenefitGameSimpleInfo>() : rsp.game_info_list;
                        // Wire.get returns the given default when a field is absent, so a missing
                        // next_index gives -1 and a missing total_num gives 0.
                        result.nextIndex = Wire.get(rsp.next_index, -1);
                        result.totalNum = Wire.get(rsp.total_num, 0);
                    }
                });
    }

}
