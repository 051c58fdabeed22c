/*
 * Fetches a user's dynamic feed as command 366, ten entries per call. The paging context is taken
 * from params[1] in the constructor, while the uid is read from params[0] only when packing.
 * Success posts 10400 with the list. Failure posts 10401 with the error code, sequence number and
 * extra text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TUserDynamicReq;
import TelreZo.TUserDynamicRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class UserDynamicRequest extends QQGameProtocolRequest {
	public String context = "";

	public UserDynamicRequest(Handler sendHandler, Object... params) {
		super(366, sendHandler, params);
		setNeedLoginStatus(true);
		setNeedDeviceInfo(true);
		context = (String) params[1];
	}

	@Override
	protected JceStruct packageJceStruct(Object... param) {
		TUserDynamicReq req = new TUserDynamicReq();
		req.count = 10;
		req.uid = (Long) param[0];
		req.context = context;
		return req;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		TUserDynamicRsp rsp = (TUserDynamicRsp) response.getBusiResponse();
		// A null body posts no message at all, so the caller hears neither success nor failure.
		if (rsp != null) {
			ArrayList userDynamicList = rsp.userDynamicList;
			sendMessage(10400, 0, userDynamicList);
		}
	}

	@Override
	public void onRequestFailed(int errorCode,String extra) {
		sendMessage(10401, errorCode, getSeqNo(), extra);
	}

	@Override
	public Class getResponseClass() {
		return TUserDynamicRsp.class;
	}

}
