/*
 * Asks to upload a video with code 130, sending the video id, size, SHA and MD5 given at
 * construction in a TBodyApplyUploadVideoReq. It declares TBodyApplyUploadVideoRsp as the response
 * type. The callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyApplyUploadVideoReq;
import TelreZo.TBodyApplyUploadVideoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ApplyUploadVideoRequest extends QQGameProtocolRequest {
    private String videoId;
    private String fileMd5;
    private String fileSha;
    private long fileSize;

    /**
     * The parameter order is videoId, fileSize, fileSha, fileMd5; the two hash strings share a
     * type, so swapping them compiles silently.
     */
    public ApplyUploadVideoRequest(Handler messageHandler, String videoId, long fileSize, String fileSha,
            String fileMd5) {
        super(130, messageHandler);
        this.videoId = videoId;
        this.fileSize = fileSize;
        this.fileSha = fileSha;
        this.fileMd5 = fileMd5;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String msg) {

    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        // Ignores params; all values come from the constructor fields.
        TBodyApplyUploadVideoReq req = new TBodyApplyUploadVideoReq();
        req.fileMd5 = fileMd5;
        req.fileSha = fileSha;
        req.videoId = videoId;
        req.fileSize = fileSize;
        return req;
    }

    @Override
    public Class getResponseClass() {
        return TBodyApplyUploadVideoRsp.class;
    }

}
