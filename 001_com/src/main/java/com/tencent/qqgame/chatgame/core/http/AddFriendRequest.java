/*
 * Sends an add-friend request for one friend uin as a TBodyAddFriendReq, needing login status but
 * not device info. Both outcomes go to sendMessage with the message what and the server result
 * code in arg1. Failure passes the result message string and success passes the business response
 * object.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TBodyAddFriendReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class AddFriendRequest extends QmiPluginHttpProtocolRequest {

	public long friendUin = 0;
	private String moduleId = "";

	public AddFriendRequest(Handler h, int what, long friendUin, String moduleId) {
		super(310, h, what);
		this.friendUin = friendUin;
		// A null moduleId keeps the empty default, so setModuleId never receives null.
		if (moduleId != null) {
			this.moduleId = moduleId;
		}
		setModuleId(this.moduleId);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		LogUtil.d("ProtocolResponse", "CMDID_ADDFRIEND:" + response.getResultCode() + " " + response.getResultMsg());
		// arg2 is always 0 here, so receivers tell the outcomes apart only by result code and
		// object type.
		sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getResultMsg());
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getBusiResponse());
	}

	@Override
	protected JceStruct buildRequestStruct(Object... params) {
		TBodyAddFriendReq req = new TBodyAddFriendReq();
		req.friendUin = this.friendUin;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}

}
