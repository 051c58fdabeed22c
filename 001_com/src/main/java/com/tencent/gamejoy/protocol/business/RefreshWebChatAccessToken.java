/*
 * Trades a refresh token, taken from args[0], for a new access token. On success the response
 * fields are copied into a WXAcessToken, wrapped in a WXTickets, stored and saved through
 * WXTicketsManager, and message 8709 is sent. On failure message 8710 carries the error code and
 * text.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodeRefreshWeChatAssceeTokenRsp;
import TelreZo.TBodyRefreshWeChatAccessTokenReq;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.login.WXTickets;
import com.tencent.gamejoy.business.login.WXTicketsManager;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import belsaren.wxlogin.WXAcessToken;

public class RefreshWebChatAccessToken extends QQGameProtocolRequest
{
	@Override
	public void onRequestSuccess(ProtocolResponse response)
	{
		TBodeRefreshWeChatAssceeTokenRsp rsp = (TBodeRefreshWeChatAssceeTokenRsp) response
				.getBusiResponse();
		// A null body sends neither message, so a caller waiting on 8709 or 8710 gets nothing.
		if (rsp != null)
		{
			WXAcessToken wa = new WXAcessToken();
			wa.access_token = rsp.access_token;
			wa.expires_in = rsp.expires_in;
			wa.openid = rsp.openid;
			wa.scope = rsp.scope;
			wa.refresh_token = rsp.refresh_token;
			
			  WXTickets ticket = new WXTickets(wa);
			 
	            // The tickets are set in the manager before they are saved, and the open id is
	            // taken from the ticket, not directly from the response.
	            WXTicketsManager.getInstance().setTickets(ticket);
	            WXTicketsManager.getInstance().saveTickets(ticket);
	            WXTicketsManager.getInstance().setOpenId(ticket.openid);
	            
	            sendMessage(8709,response.getResultCode(), wa);
			
		}
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg)
	{
		sendMessage(8710,errorCode, errorMsg);
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		TBodyRefreshWeChatAccessTokenReq req = new TBodyRefreshWeChatAccessTokenReq();
		// Callers must pass the refresh token as the first argument; no argument throws
		// ArrayIndexOutOfBoundsException and a non-String throws ClassCastException.
		req.refresh_token = (String) args[0];
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TBodeRefreshWeChatAssceeTokenRsp.class;
	}

	protected RefreshWebChatAccessToken()
	{
		super(0, null, null);
	}
}
