/*
 * Requests the group-member chart list for one group, given only a group id. The id is handed to
 * the superclass and read back as objects[0] in buildRequestStruct. Both callbacks send a two-slot
 * array whose first slot is the request struct, with the result code as the second argument. The
 * second slot holds the server body on success but the result message on failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupMemberChartListReq;
import BelbeRa.TBodyGetGroupMemberChartListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * Description：获取群成员上榜的所有榜单id
 */
public class GetGroupMemberChartListRequest extends
		QmiPluginHttpProtocolRequest {

	public GetGroupMemberChartListRequest(Handler handler, int what,
			long groupId) {
		super(212, handler, what, groupId);
	}


	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		Object[] retData = new Object[2];
		retData[0] = getReqJceStruct();
		retData[1] = response.getBusiResponse();
		sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		Object[] retData = new Object[2];
		retData[0] = getReqJceStruct();
		retData[1] = response.getResultMsg();
		sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
	}


	@Override
	protected JceStruct buildRequestStruct(Object... objects) {
		TBodyGetGroupMemberChartListReq req = new TBodyGetGroupMemberChartListReq();
		req.groupId = ((Long) objects[0]).longValue();
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetGroupMemberChartListRsp.class;
	}
}
