/*
 * Answers the chat protocol's runtime queries for client identity and login credentials. It reads
 * JceCommonData and the login manager on every call, so values follow the current login rather
 * than the snapshot in PluginConstant. Credential getters pick a source by the key passed in and
 * fall back to an empty array or an empty string.
 */
package com.tencent.gamejoy.chat.core;

import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

import belsaren.wxlogin.WXAcessToken;

class ChatProtocolConfig extends PluginConstant.ChatProtocolRuntimeConfig {
	final ChatManager manager;

	ChatProtocolConfig(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public String getAppId() {
		return String.valueOf(JceCommonData.getAppId());
	}

	@Override
	public String getClientVersion() {
		return String.valueOf(JceCommonData.getClientVersion());
	}

	@Override
	public String getSessionId() {
		return JceCommonData.getSessionId();
	}

	@Override
	public String getAccessToken() {
		return JceCommonData.getAccessToken();
	}

	@Override
	public String getUuid() {
		return JceCommonData.getUuid();
	}

	@Override
	public long getClientId() {
		return JceCommonData.getClientId();
	}

	@Override
	public String getChannelId() {
		return JceCommonData.getChannelId();
	}

	@Override
	public short getPlatform() {
		// Platform code is fixed at 1.
		return (short) 1;
	}

	@Override
	public byte[] getTicketA(short key) {
		// 3: QQ login
		if (key == 3) {
			// Only key 3 reaches sign; other keys or absent tickets give an empty array.
			QQTickets ticket = MainLogicCtrl.sybLoginManager.getQQTickets();
			if (ticket != null) {
				return ticket.sign;
			} 
		}
		return new byte[0];
	}

	@Override
	public byte[] getTicketB(short key) {
		// 3: QQ login, 5: WeChat login
		if (key == 3) {
			QQTickets ticket = MainLogicCtrl.sybLoginManager.getQQTickets();
			if (ticket != null){
				return ticket.encData;
			}	
		} else if (key == 5) {
			WXAcessToken token = MainLogicCtrl.sybLoginManager.getWXAccessToken();
			if (token != null && token.access_token != null) {
				// getBytes without a charset uses the platform default charset.
				return token.access_token.getBytes();
			}
		}
		return new byte[0];
	}

	@Override
	public short getChannelType() {
		// Stays 0 unless the user is logged in and user info exists.
		short channelType = 0;
		SybUserInfo sybUserInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();
		if (MainLogicCtrl.sybLoginManager.isLoggedIn() && sybUserInfo != null){
			channelType = (short) sybUserInfo.getSybAccessTokenType();
		}
		return channelType;
	}

	@Override
	public byte[] getTicketC() {
		// Empty array unless logged in with user info; otherwise whatever getAccessToken returns.
		byte[] ticketC = new byte[] {};
		SybUserInfo sybUserInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();
		if (MainLogicCtrl.sybLoginManager.isLoggedIn() && sybUserInfo != null){
			ticketC = sybUserInfo.getAccessToken();
		}
		return ticketC;
	}

	@Override
	public String getOpenId(short key) {
		// Only key 5 with a non-null openid returns it; otherwise an empty string.
		if (key == 5) {
			WXAcessToken token = MainLogicCtrl.sybLoginManager.getWXAccessToken();
			if (token != null && token.openid != null) {
				return token.openid;
			}
		}
		return "";
	}

}
