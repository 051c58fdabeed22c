/*
 * Request for command 300 that fetches user info in the V2 format. A caller can supply a prebuilt
 * TBodyGetUserInfoV2Req through the second constructor. Both results go to the UserInfoManager
 * singleton, together with this request's sequence number and handler, instead of being posted
 * here.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyGetUserInfoV2Req;
import TelreZo.TBodyGetUserInfoV2Resp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetProfileRequest extends QQGameProtocolRequest {
	public GetProfileRequest(Handler paramHandler) {
		super(300, paramHandler);
	}

	public GetProfileRequest(Handler paramHandler, TBodyGetUserInfoV2Req paramTBodyGetUserInfoV2Req) {
		// The struct is handed to the superclass as the request's argument, since packageJceStruct
		// builds nothing itself.
		super(300, paramHandler, paramTBodyGetUserInfoV2Req);
	}

	public void onRequestSuccess(ProtocolResponse paramProtocolResponse) {
		// The reply is cast to TBodyGetUserInfoV2Resp, which matches getResponseClass.
		UserInfoManager.getInstance().onUserInfoV2Response(getSeqNo(), (TBodyGetUserInfoV2Resp)paramProtocolResponse.getBusiResponse(), getHandler());
	}

	public void onRequestFailed(int paramInt, String paramString) {
		UserInfoManager.getInstance().onUserInfoError(getSeqNo(), paramInt, paramString, getHandler());
	}

	protected JceStruct packageJceStruct(Object[] paramArrayOfObject) {
		// Returns null, so any body must come from the struct passed to the second constructor.
		return null;
	}

	public Class getResponseClass()
	{
		return TBodyGetUserInfoV2Resp.class;
	}
}
