/*
 * Adds or removes one member of a group role, chosen by a delete flag fixed at construction. The
 * flag selects the first superclass argument (227 for delete, 226 for add), the JCE body type
 * built, the log text and the result class. Success and failure both hand a Result subclass to
 * sendMessage with the server result code, so a receiver can tell add from delete with instanceof
 * and check isSuccess.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyAddGroupRoleMemberReq;
import BelbeRa.TBodyDelGroupRoleMemberReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class AddOrDeleteGroupRoleMemberReq extends QmiPluginHttpProtocolRequest {

	long groupId;
	int roleId;
	long roleMemberUid;
	boolean delete;

	/**
	 * The four-id form always means add, because it forwards deleteFlag false.
	 */
	public AddOrDeleteGroupRoleMemberReq(Handler handler, int messageWhat,
			long groupId, int roleId, long roleMemberUid) {
		this(handler, messageWhat, groupId, roleId, roleMemberUid, false);
	}

	public AddOrDeleteGroupRoleMemberReq(Handler handler, int messageWhat,
			long groupId, int roleId, long roleMemberUid, boolean deleteFlag) {
		// The same three ids are also passed to the superclass as extra arguments, and they are
		// stored in the fields below for building the body and the results.
		super(deleteFlag ? 227
				: 226, handler,
				messageWhat, groupId, roleId, roleMemberUid);
		super.setNeedDeviceInfo(false);
		super.setNeedLoginStatus(true);
		this.groupId = groupId;
		this.roleMemberUid = roleMemberUid;
		this.roleId = roleId;
		this.delete = deleteFlag;
	}

	@Override
	protected JceStruct buildRequestStruct(Object... params) {
		JceStruct req = null;
		// Both body types get the same three fields; only the JCE class differs.
		if (delete) {
			TBodyDelGroupRoleMemberReq delreq = new TBodyDelGroupRoleMemberReq();
			req = delreq;
			delreq.groupId = this.groupId;
			delreq.roleId = this.roleId;
			delreq.roleMemberUid = this.roleMemberUid;

		} else {
			TBodyAddGroupRoleMemberReq addreq = new TBodyAddGroupRoleMemberReq();
			req = addreq;
			addreq.groupId = this.groupId;
			addreq.roleId = this.roleId;
			addreq.roleMemberUid = this.roleMemberUid;
		}
		return req;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		sendResult(response);
		LogUtil.d(
				"jesus",
				delete ? "DeleteGroupRoleMemberReq onRequestFailed"
						: "AddGroupRoleMemberReq onRequestFailed");
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		sendResult(response);
		LogUtil.d(
				"jesus",
				delete ? "DeleteGroupRoleMemberReq onRequestSuccess"
						: "AddGroupRoleMemberReq onRequestSuccess");
	}

	private void sendResult(ProtocolResponse response) {
		// Result constructors take groupId, roleMemberUid, roleId, which differs from this
		// request's groupId, roleId, roleMemberUid order, so keep the arguments aligned when
		// editing.
		sendMessage(
				getMessageWhat(),
				response.getResultCode(),
				delete ? new DeleteRoleMemberResult(groupId, roleMemberUid,
						roleId, response) : new AddRoleMemberResult(groupId,
						roleMemberUid, roleId, response));
	}
	

	/**
	 * A snapshot of the request's ids together with the raw response. isSuccess treats result code
	 * 0 as success, and toString gives the server's result message.
	 */
	public static class Result{
		public final long groupId;
		public final long roleMemberUid;
		public final int roleId;
		public final ProtocolResponse response;
		
		Result(long groupId, long roleMemberUid, int roleId,
				ProtocolResponse response) {
			this.groupId = groupId;
			this.roleMemberUid = roleMemberUid;
			this.roleId = roleId;
			this.response = response;
		}
		
		public boolean isSuccess(){
			return response.getResultCode()==0;
		}
		
		@Override
		public String toString() {
			return response.getResultMsg();
		}
	}

	/**
	 * Marks a result as coming from an add request so receivers can branch on its type.
	 */
	public static class AddRoleMemberResult extends Result {

		AddRoleMemberResult(long groupId, long roleMemberUid, int roleId,
				ProtocolResponse response) {
			super(groupId, roleMemberUid, roleId, response);
		}

	}

	/**
	 * Marks a result as coming from a delete request so receivers can branch on its type.
	 */
	public static class DeleteRoleMemberResult extends Result {

		DeleteRoleMemberResult(long groupId, long roleMemberUid, int roleId,
				ProtocolResponse response) {
			super(groupId, roleMemberUid, roleId, response);
		}

	}
}
