/*
 * Reports a finished video upload under command 131 with device info attached. The constructor
 * copies the package name, video id, size, description and MD5 into private fields, and
 * packageJceStruct maps each of them onto a TBodyReportUploadVideoReq, so the body is fixed at
 * construction and ignores params. A TBodyReportUploadVideoRsp is expected, but both callbacks are
 * empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyReportUploadVideoReq;
import TelreZo.TBodyReportUploadVideoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ReportUploadVideoRequest extends QQGameProtocolRequest {
    private long fileSize;
    private String fileDesc;
    private String fileMd5;
    private String runPkgName;
    private String videoId;

    public ReportUploadVideoRequest(Handler handler, String runPkgName, String videoId, long fileSize, String fileDesc, String fileMd5) {
        // The superclass gets no params array here, which works because packageJceStruct reads
        // only the fields.
        super(131, handler);
        setNeedDeviceInfo(true);
        this.runPkgName = runPkgName;
        this.videoId = videoId;
        this.fileSize = fileSize;
        this.fileDesc = fileDesc;
        this.fileMd5 = fileMd5;
    }

    @Override
    public Class getResponseClass() {
        return TBodyReportUploadVideoRsp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyReportUploadVideoReq req = new TBodyReportUploadVideoReq();
        req.runPkgName = runPkgName;
        req.videoId = videoId;
        req.fileSize = fileSize;
        req.fileDesc = fileDesc;
        req.fileMd5 = fileMd5;
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {}

    @Override
    public void onRequestSuccess(ProtocolResponse response) {}
}
