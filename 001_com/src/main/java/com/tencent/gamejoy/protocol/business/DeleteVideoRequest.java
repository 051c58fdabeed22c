/*
 * Deletes a recorded video identified by a run package name and a video id, with both device info
 * and login status required. Both values go to the base class as params and are also stored in
 * fields. packageJceStruct reads the params, while the getters return the fields.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyDeleteVideoReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * @brief 删除视频
 */
public class DeleteVideoRequest extends QQGameProtocolRequest {

    private String videoId;

    private String runPkgName;

    public DeleteVideoRequest(Handler handler, String run_pkg_name, String videoId) {
        super(132, handler, run_pkg_name, videoId);
        runPkgName = run_pkg_name;
        this.videoId = videoId;
        setNeedDeviceInfo(true);
        setNeedLoginStatus(true);
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyDeleteVideoReq videoReqData = new TBodyDeleteVideoReq();
        // Depends on the order of the arguments given to super: package name first, video id
        // second. Swapping them would swap the two body fields.
        videoReqData.runPkgName = (String) params[0]; // 包名
        videoReqData.videoId = (String) params[1];
        return videoReqData;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    public String getRunPkgName() {
        return runPkgName;
    }

    public String getVideoId() {
        return videoId;
    }

}
