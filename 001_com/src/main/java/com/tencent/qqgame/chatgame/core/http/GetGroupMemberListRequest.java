/*
 * Builds a group member list request from four positional values read from objects in order: a
 * Long group id, a String batch, a Boolean fromFirst flag and an Integer sort type. The only
 * constructor is protected and passes a null Handler, so instances come from subclasses or the
 * same package. Success sends a three-slot array of request struct, server body and the fromFirst
 * field. Failure sends two slots ending in the result message.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGetGroupMemberListReq;
import BelbeRa.TBodyGetGroupMemberListRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class GetGroupMemberListRequest extends QmiPluginHttpProtocolRequest {

	public boolean fromFirst;

	protected GetGroupMemberListRequest() {
		super(0, null, 0, null);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... objects) {
		TBodyGetGroupMemberListReq req = new TBodyGetGroupMemberListReq();
		req.groupId = ((Long) objects[0]).longValue();
		req.batch = (String) objects[1];
		req.fromFirst = ((Boolean) objects[2]).booleanValue();
		req.sortType = (Integer) objects[3];
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetGroupMemberListRsp.class;
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		Object[] retData = new Object[2];
		retData[0] = getReqJceStruct();
		retData[1] = response.getResultMsg();
		sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		Object[] retData = new Object[3];
		retData[0] = getReqJceStruct();
		retData[1] = response.getBusiResponse();
		// This slot takes the public field, not objects[2], so it matches the request only if the
		// caller sets both the same way.
		retData[2] = Boolean.valueOf(fromFirst);
		sendMessage(getMessageWhat(), response.getResultCode(), 0, retData);
	}

}
