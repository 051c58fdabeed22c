/*
 * Sends a like or unlike for a video as command 138. videoId and praiseOper are handed to the base
 * class as params and read back by position in packageJceStruct. praiseState is kept only as a
 * public field and is never sent. No response class is given, and both callbacks are empty.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyVideoPraiseReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**
 * 视频点赞
 * 
 */
public class VideoPraiseRequest extends QQGameProtocolRequest {

	public String videoId = null;
	public int praiseOper = 0;
	public int praiseState = 0;

	public VideoPraiseRequest(Handler sendHandler, String videoId, int praiseOper, int praiseState) {
		super(138, sendHandler, videoId, praiseOper);
		this.videoId = videoId;
		this.praiseOper = praiseOper;
		this.praiseState = praiseState;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {

	}

	@Override
	public void onRequestFailed(int errorCode,String extra) {

	}

	@Override
	protected JceStruct packageJceStruct(Object... param) {
		TBodyVideoPraiseReq req = new TBodyVideoPraiseReq();
		req.videoId = (String) param[0];
		// The cast holds because the constructor's int praiseOper is autoboxed to Integer when
		// passed as a param.
		req.praiseOper = (Integer) param[1];
		return req;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}

}
