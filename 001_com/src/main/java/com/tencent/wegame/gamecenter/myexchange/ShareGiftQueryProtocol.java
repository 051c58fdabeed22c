/*
 * Queries the view and share counts for one gift from the gift server. packRequest casts the param
 * and forwards it to buildRequest, which encodes a ShareGiftQueryReq; parseResponse forwards to
 * parseResult, which decodes a ShareGiftQueryRsp. Unlike the query protocols above, this one has
 * no getCacheKey override and no pendingParam, and its Param has no constructor, so callers set
 * its public fields directly. It also copies the server's error message into the result.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.ShareGiftQueryReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.ShareGiftQueryRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

import java.io.IOException;

/**
 * 查询礼包分享统计信息
 */
public class ShareGiftQueryProtocol extends BasePBHttpProtocol {

    public static class Result extends ProtocolResult {
        // 浏览次数
        public int viewCount;
        // 分享次数
        public int shareCount;
    }

    /**
     * Callers fill the public fields directly, since there is no constructor.
     */
    public static class Param implements NonProguard {
        // 用户id
        public String uerId;
        // 礼包id
        public int giftId;
    }

    @Override
    protected byte[] packRequest(Object param) {
        return buildRequest((Param) param);
    }

    @Override
    protected ProtocolResult parseResponse(byte[] responseContent) {
        return parseResult(responseContent);
    }

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_SHARE_GIFT_QUERY.getValue();
    }

    protected byte[] buildRequest(Param param) {
        ShareGiftQueryReq.Builder builder = new ShareGiftQueryReq.Builder();
        builder.gift_id(param.giftId);
        // The field is named uerId as declared and is sent as user_id.
        builder.user_id(param.uerId);

        return builder.build().encode();
    }

    protected Result parseResult(byte[] responseContent) {

        Result result = new Result();
        // -1 is what comes back if decoding throws an IOException.
        result.result = -1;

        try {
            ShareGiftQueryRsp rsp = ShareGiftQueryRsp.ADAPTER.decode(responseContent);

            // Code and message are both copied, whatever the code's value.
            result.result = rsp.result;
            result.errMsg = rsp.err_msg;
            // Absent counts become 0: view_count 12 with no share_count gives viewCount 12 and
            // shareCount 0.
            result.viewCount = rsp.view_count != null ? rsp.view_count : 0;
            result.shareCount = rsp.share_count != null ? rsp.share_count : 0;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
