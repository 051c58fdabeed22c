/*
 * Builds a game TV station entrance request whose video play type comes from the first packaging
 * param. Failures are logged and then passed to the base class, and success keeps the base
 * behavior.
 */
package com.tencent.gamejoy.protocol.business;

import GameLive.TGetGameTvStationInfoReq;
import GameLive.TGetGameTvStationInfoRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

/**游戏直播入口请求*/
public class GameLiveEntranceRequest extends QQGameProtocolRequest{
	/**
	 * Protected, and passes 0 and nulls to the base, so only subclasses or same-package code can
	 * create instances.
	 */
	protected GameLiveEntranceRequest(){
		super(0, null, null);
	}//end GameLiveEntranceRequest()
	
	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		super.onRequestSuccess(response);
	}//end onRequestSuccess()
	
	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		DLog.info("GameLiveEntranceRequest","morlan 直播入口-- onRequestFailed,errorCode=" + errorCode);	
		super.onRequestFailed(errorCode, errorMsg);
	}//end onRequestFailed()
	
	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TGetGameTvStationInfoReq req = new TGetGameTvStationInfoReq();
		// params[0] must be a non-null Integer. A null entry throws on unboxing, and a missing one
		// throws an index error.
		req.videoPlayType = (Integer) params[0];
		return req;
	}//end packageJceStruct()
	
	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGetGameTvStationInfoRsp.class;
	}//end getResponseClass()
}//end GameLiveEntranceRequest
