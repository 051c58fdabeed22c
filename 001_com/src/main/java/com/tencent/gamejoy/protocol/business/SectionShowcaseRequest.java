/*
 * Requests a section's content under command 2007 by sending a TGetAppMainCommReq built from the
 * stored sectionId and 0. A TGetAppMainZhuanLanRsp is expected, but both callbacks are empty, so
 * no handler message is posted from this class.
 */
package com.tencent.gamejoy.protocol.business;

import LandaLor.TGetAppMainCommReq;
import LandaLor.TGetAppMainZhuanLanRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SectionShowcaseRequest extends QQGameProtocolRequest {
    private long sectionId;

    public SectionShowcaseRequest(Handler handler, long sectionId) {
        super(2007, handler);
        this.sectionId = sectionId;
    }

    @Override
    public Class getResponseClass() {
        return TGetAppMainZhuanLanRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // The body comes from the field set in the constructor, not from params.
        return new TGetAppMainCommReq(sectionId, 0);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }
}
