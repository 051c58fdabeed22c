/*
 * Wraps the gift-logic service call that fetches what is needed to share a gift: the gift info, a
 * batch id, and the share title and text. packRequest encodes the uid and gift id into a
 * GetShareGiftShareInfoReq. parseResponse decodes the reply and copies the share fields only when
 * the result code is 0.
 */
package com.tencent.wegame.gamecenter.myexchange;

import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.utils.ByteStringUtils;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GetShareGiftShareInfoReq;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GetShareGiftShareInfoRsp;
import com.tencent.wegame.gamecenter.protocol.gift_logic.GiftInfo;
import com.tencent.wegame.gamecenter.protocol.gift_logic.cmd_types_gift_logic;
import com.tencent.wegame.gamecenter.protocol.gift_logic.subcmd_types_gift_logic;

public class GetShareGiftInfoProtocol extends BasePBHttpProtocol {

    private Param param;

    @Override
    protected int getCmd() {
        return cmd_types_gift_logic.CMD_GIFT_LOGIC.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types_gift_logic.SUBCMD_GET_SHARE_GIFT_SHARE_INFO.getValue();
    }

    public byte[] buildRequest(Param param) {
        this.param = param;
        GetShareGiftShareInfoReq getshareGiftShareInfoReq = new GetShareGiftShareInfoReq.Builder()
                .uid(param.uid)
                .gift_id(param.giftId)
                .build();
        return getshareGiftShareInfoReq.encode();
    }

    @Override
    protected Result parseResponse(byte[] responseBytes) {
        return parseResult(responseBytes);
    }

    protected Result parseResult(byte[] responseBytes) {
        Result result = new Result();
        // -1 stays when decoding throws or the reply has no result field.
        result.result = -1;

        try {
            GetShareGiftShareInfoRsp rsp = GetShareGiftShareInfoRsp.ADAPTER.decode(responseBytes);
            if (rsp == null || rsp.result == null) {
                return result;
            }
            result.result = rsp.result;

            // A non-zero result leaves giftInfo and both texts null and batchId 0, so callers must
            // check result before reading them.
            if (rsp.result == 0) {
                result.giftInfo = rsp.gift_info;
                // A missing batch_id becomes -1.
                result.batchId = rsp.batch_id == null ? -1 : rsp.batch_id;
                // A missing title or content becomes the literal text "null" rather than a Java
                // null; present bytes are decoded as UTF-8 by safeDecodeUtf8.
                result.shareTitle = rsp.title == null ? "null" : ByteStringUtils.safeDecodeUtf8(rsp.title);
                result.shareContent = rsp.content == null ? "null" : ByteStringUtils.safeDecodeUtf8(rsp.content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String getCacheKey(Object param) {
        return buildCacheKey((Param) param);
    }

    public String buildCacheKey(Param param) {
        // Returns null for every param.
        return null;
    }

    @Override
    public byte[] packRequest(Object param) {
        return buildRequest((Param) param);
    }


    /**
     * The uid and gift id placed in the request.
     */
    public static class Param {
        public String uid;
        public int giftId;

        public Param(String uid, int giftId) {
            this.uid = uid;
            this.giftId = giftId;
        }
    }

    /**
     * Filled only when result is 0; see parseResult for the fallbacks.
     */
    public static class Result extends ProtocolResult {
        public GiftInfo giftInfo;
        public long batchId;
        public String shareTitle;
        public String shareContent;
    }
}
