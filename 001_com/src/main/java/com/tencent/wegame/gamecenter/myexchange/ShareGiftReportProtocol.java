/*
 * Reports a gift share event to the gift server. packRequest casts the param and forwards it to
 * buildRequest, which encodes a ShareGiftReportReq. parseResponse decodes a ShareGiftReportRsp
 * straight into a plain ProtocolResult, because only the code and message are needed.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.ShareGiftReportReq;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.ShareGiftReportRsp;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_cmd_types;
import com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.mwegame_gift_svr_subcmd_types;

import java.io.IOException;

/**
 * 上传礼包分享信息
 */
public class ShareGiftReportProtocol extends BasePBHttpProtocol {

    // 上传礼包分享信息
    public static class Param implements NonProguard {
        // 礼包类型
        public int giftType;

        // 游戏id
        public long gameId;

        // 用户id
        public String uerId;

        // 礼包id
        public int giftId;

        // 上报类型
        public int reportType = 0;
    }

    @Override
    protected byte[] packRequest(Object param) {
        // The cast is unchecked; a param that is not ShareGiftReportProtocol.Param throws
        // ClassCastException.
        return buildRequest((Param) param);
    }

    @Override
    protected int getCmd() {
        return mwegame_gift_svr_cmd_types.CMD_MWEGAME_GIFT_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return mwegame_gift_svr_subcmd_types.SUBCMD_SHARE_GIFT_REPORT.getValue();
    }

    protected byte[] buildRequest(Param param) {
        // Sends every Param field; reportType goes out as 0 unless the caller sets it.
        ShareGiftReportReq.Builder builder = new ShareGiftReportReq.Builder();
        builder.user_id(param.uerId);
        builder.game_id(param.gameId);
        builder.gift_id(param.giftId);
        builder.gift_type(param.giftType);
        builder.report_type(param.reportType);

        return builder.build().encode();
    }

    @Override
    protected ProtocolResult parseResponse(byte[] responseContent) {

        // The base ProtocolResult is used because the reply carries nothing beyond code and
        // message.
        ProtocolResult result = new ProtocolResult();
        // -1 remains only when decoding throws an IOException.
        result.result = -1;

        try {
            ShareGiftReportRsp rsp = ShareGiftReportRsp.ADAPTER.decode(responseContent);

            // The code and message are copied for success and failure alike.
            result.result = rsp.result;
            result.errMsg = rsp.err_msg;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }
}
