/*
 * Reports a viewed image by id under command 402, with login status required and no device info.
 * The body carries only the id, no response class is declared and both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyViewLbsImgReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ReportLookedLBSImgRequest extends QQGameProtocolRequest {
    public String imgId;

    public ReportLookedLBSImgRequest(Handler handler, String imgId) {
        // The single params entry is the id that packageJceStruct casts back to String at index 0.
        super(402, handler, new Object[] {
            imgId
        });
        this.imgId = "";
        this.imgId = imgId;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyViewLbsImgReq req = new TBodyViewLbsImgReq();
        req.imgId = (String)params[0];
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {}

    @Override
    public void onRequestSuccess(ProtocolResponse response) {}
}
