/*
 * Sends an add-friend request that carries a confirmation message, built as a
 * TBodyAddFriendWithMsgReq from the stored uin and text, needing login but not device info.
 * Outcomes go to sendMessage with the result code in arg1 and 0 in arg2. Failure passes the result
 * message and success the business response.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TBodyAddFriendWithMsgReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class AddFriendWithMsgRequest extends QmiPluginHttpProtocolRequest {
	public long friendUin = 0;
	public String confirmMsg = null;
	private String moduleId = "";

	public AddFriendWithMsgRequest(Handler h, int what, long friendUin, String confirmMsg, String moduleId) {
		super(311, h, what);
		this.friendUin = friendUin;
		this.confirmMsg = confirmMsg;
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
		LogUtil.d("ProtocolResponse", "_CMDID_ADDFRIENDWITHMSG:" + response.getResultCode() + " "
				+ response.getResultMsg());
		sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getResultMsg());
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendMessage(getMessageWhat(), response.getResultCode(), 0, response.getBusiResponse());
	}

	@Override
	protected JceStruct buildRequestStruct(Object... params) {
		TBodyAddFriendWithMsgReq req = new TBodyAddFriendWithMsgReq();
		req.friendUin = this.friendUin;
		// confirmMsg is copied as given, including null.
		req.confirmMsg = this.confirmMsg;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}
}
