/*
 * Copies the feed notices of a decoded TBodyGetMyFeedNoticeRsp into a new list and sends it as
 * message 8600 with the sequence number. Failures send nothing.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyGetMyFeedNoticeRsp;
import BelmeTec.TFeedNotice;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;
import java.util.List;

public class MyFeedsNoticeRequest extends QQGameProtocolRequest {

    /**
     * Protected, with 0 as the first base argument and no handler or params, so only subclasses or
     * this package can create one.
     */
    protected MyFeedsNoticeRequest() {
        super(0, null, null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        TBodyGetMyFeedNoticeRsp rsp = (TBodyGetMyFeedNoticeRsp) response.getBusiResponse();
        // The list is sent even when the body is null, and is then empty.
        List<TFeedNotice> notices = new ArrayList<TFeedNotice>();
        if (rsp != null) {
            for (TFeedNotice notice : rsp.feedNotices) {
                notices.add(notice);
            }
        }
        sendMessage(8600, getSeqNo(), notices);
    }

    @Override
    public void onRequestFailure(int reason, String errorMsg) {
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // The request body is an empty instance of the response struct type.
        return new TBodyGetMyFeedNoticeRsp();
    }

    @Override
    public Class getResponseClass() {
        return TBodyGetMyFeedNoticeRsp.class;
    }
}
