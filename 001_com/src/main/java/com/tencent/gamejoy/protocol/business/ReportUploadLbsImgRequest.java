/*
 * Reports an uploaded image id under command 407, with login status required and device info off.
 * Unlike the view report, it declares TBodyReportLbsImgUploadResp as its response class, yet both
 * callbacks ignore the outcome.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyReportLbsImgUploadReq;
import TelreZo.TBodyReportLbsImgUploadResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ReportUploadLbsImgRequest extends QQGameProtocolRequest {
    public String imgId;

    public ReportUploadLbsImgRequest(Handler handler, String imgId) {
        super(407, handler, new Object[] {
            imgId
        });
        this.imgId = "";
        this.imgId = imgId;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return TBodyReportLbsImgUploadResp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyReportLbsImgUploadReq req = new TBodyReportLbsImgUploadReq();
        // params[0] is the id given to the constructor, and a null id is copied into the body as
        // null.
        req.imgId = (String)params[0];
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {}

    @Override
    public void onRequestSuccess(ProtocolResponse response) {}
}
