/*
 * Exchanges a WeChat authorization code for an access token. The code is the single param and is
 * copied into the request body. On success, the response fields are copied into a WXAcessToken and
 * wrapped in WXTickets. The WXTicketsManager singleton then sets those tickets as current,
 * persists them and records their open id. Message 8701 then carries the token to the Handler, and
 * failures send 8702 with the error text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodeGetWeChatAssceeTokenRsp;
import TelreZo.TBodyGetWeChatAccessTokenReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.login.WXTickets;
import com.tencent.gamejoy.business.login.WXTicketsManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import belsaren.wxlogin.WXAcessToken;

public class GetWebChatAccessToken extends QQGameProtocolRequest {

	public GetWebChatAccessToken(Handler handler, String  code) {
		super(20006, handler, code);
	}

	@Override
	protected JceStruct packageJceStruct(Object... params)
	{
		TBodyGetWeChatAccessTokenReq wxToken = new TBodyGetWeChatAccessTokenReq();
		wxToken.code =(String) params[0];
		return wxToken;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		TBodeGetWeChatAssceeTokenRsp rsp = (TBodeGetWeChatAssceeTokenRsp) response.getBusiResponse();
		// With no response body, nothing is stored and no message is sent.
		if(rsp != null){
			WXAcessToken wxToken = new WXAcessToken();
			wxToken.access_token = rsp.access_token;
			wxToken.expires_in = rsp.expires_in;
			wxToken.openid = rsp.openid;
			wxToken.scope = rsp.scope;
			wxToken.refresh_token = rsp.refresh_token;

            WXTickets tickets = new WXTickets(wxToken);
            // The tickets are set in memory and then saved. The open id is read from the tickets
            // object, which was built from the same token.
            WXTicketsManager.getInstance().setTickets(tickets);
            WXTicketsManager.getInstance().saveTickets(tickets);
            WXTicketsManager.getInstance().setOpenId(tickets.openid);


			sendMessage(8701, response.getResultCode(), wxToken);
		}
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(8702, errorCode, errorMsg);
	}

	@Override
	public Class<? extends  JceStruct> getResponseClass() {
		return TBodeGetWeChatAssceeTokenRsp.class;
	}

}
