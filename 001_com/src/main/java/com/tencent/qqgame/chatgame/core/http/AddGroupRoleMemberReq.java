/*
 * Holds a group id, role id and member uid for a role-member addition and reports both success and
 * failure the same way, through sendResult with the server result code.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyAddGroupRoleMemberReq;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class AddGroupRoleMemberReq extends QmiPluginHttpProtocolRequest{
	
	long groupId;
	int roleId;
	long roleMemberUid;

	@Override
	protected JceStruct buildRequestStruct(Object... params) {
		TBodyAddGroupRoleMemberReq req = new TBodyAddGroupRoleMemberReq();
		req.groupId = this.groupId;
		req.roleId = this.roleId ;
		req.roleMemberUid = this.roleMemberUid ;
		return null;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		sendResult(response);
		LogUtil.d("jesus", "AddGroupRoleMemberReq onRequestFailed");
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendResult(response);
		LogUtil.d("jesus", "AddGroupRoleMemberReq onRequestSuccess");
	}
	
	private void sendResult(ProtocolResponse response ){
		// Receivers must unpack this array in this order: request struct, groupId, roleId,
		// roleMemberUid. The three numbers arrive boxed as Long, Integer and Long.
		Object[] ret =new Object[]{getReqJceStruct(), groupId, roleId,roleMemberUid};
		
		sendMessage(getMessageWhat(), response.getResultCode(),ret );
	}
	
	/**
	 * Passes 0, a null handler and 0 to the superclass. The three id fields stay at their zero
	 * defaults unless subclass or same-package code sets them.
	 */
	protected AddGroupRoleMemberReq() {
		super(0, null, 0, (Object[]) null);
	}

}
