/*
 * Signs the user in to a group by id and reports back to the caller's handler. Both outcomes send
 * a two-element array whose first item is the request struct, so the receiver can see which
 * groupId was signed in. The second item is the response body on success and the result message on
 * failure.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyGroupSignInReq;
import BelbeRa.TBodyGroupSignInRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

public class SignGangRequest extends QmiPluginHttpProtocolRequest {

	public SignGangRequest(Handler handler, int messageWhat, long groupId) {
		super(222, handler, messageWhat, groupId);
	}

	@Override
	protected JceStruct buildRequestStruct(Object... args) {
		TBodyGroupSignInReq req = new TBodyGroupSignInReq();
		// args[0] is the constructor's long groupId, boxed to Long.
		req.groupId = (Long) args[0];
		return req;
		}

	@Override
	public Class getResponseClass() {
		return TBodyGroupSignInRsp.class;
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		Object[] args = new Object[] {getReqJceStruct(), response.getResultMsg()};
		sendMessage(getMessageWhat(), response.getResultCode(), 0, args);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		Object[] args = new Object[]{getReqJceStruct(), response.getBusiResponse()};
		
		sendMessage(getMessageWhat(), response.getResultCode(), 0, args);
	}

	
}
