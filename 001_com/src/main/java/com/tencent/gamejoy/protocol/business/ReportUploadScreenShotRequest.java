/*
 * Builds a TBodyReportUploadVideoReq from four private fields instead of from params. The
 * protected constructor passes command 0 with no handler or params, and no code in this class
 * assigns the fields, so within it they hold the Java defaults, 0 and null. Both callbacks ignore
 * the result.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyReportUploadVideoReq;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ReportUploadScreenShotRequest extends QQGameProtocolRequest {
    private long fileSize;
    private String fileDesc;
    private String runPkgName;
    private String videoId;

    protected ReportUploadScreenShotRequest() {
        super(0, null, null);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // params is ignored here, and each field maps one-to-one onto the body.
        TBodyReportUploadVideoReq req = new TBodyReportUploadVideoReq();
        req.runPkgName = runPkgName;
        req.videoId = videoId;
        req.fileSize = fileSize;
        req.fileDesc = fileDesc;
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {}

    @Override
    public void onRequestSuccess(ProtocolResponse response) {}
}
